package com.brirovel.ir.core;

import com.brirovel.ir.models.SharePaper;

import java.util.ArrayList;

/**
 * Subclass that fixes the generic type ArrayList<SharePaper> as a type argument of a_2.
 */
final class SharePaperListType extends
		b.a.c.c.a_2<ArrayList<SharePaper>> {
}
