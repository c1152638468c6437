package com.brirovel.ir.core;

import com.brirovel.ir.models.GroupItem;

import java.util.ArrayList;

/**
 * Subclass that fixes the generic type ArrayList<GroupItem> as a type argument of TypeToken.
 */
final class GroupItemListType extends
		com.google.gson.reflect.TypeToken<ArrayList<GroupItem>> {
}
