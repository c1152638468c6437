package com.brirovel.ir.core;

import com.brirovel.ir.models.SharePaper;

import java.util.ArrayList;

/**
 * Subclass that fixes the generic type ArrayList<SharePaper> as a type argument of TypeToken.
 */
final class SharePaperListType extends
		com.google.gson.reflect.TypeToken<ArrayList<SharePaper>> {
}
