package com.brirovel.ir.core;

import com.brirovel.ir.models.GroupItem;

import java.util.ArrayList;

/**
 * Subclass that fixes the generic type ArrayList<GroupItem> as a type argument of a_2.
 */
final class GroupItemListType extends
		b.a.c.c.a_2<ArrayList<GroupItem>> {
}
