package com.brirovel.ir.core;

import com.brirovel.ir.models.Document;

import java.util.List;

/**
 * Subclass that fixes the generic type List<Document> as a type argument of TypeToken.
 */
final class DocumentListType extends
		com.google.gson.reflect.TypeToken<List<Document>> {
}
