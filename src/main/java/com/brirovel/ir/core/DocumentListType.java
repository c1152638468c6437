package com.brirovel.ir.core;

import com.brirovel.ir.models.Document;

import java.util.List;

/**
 * Subclass that fixes the generic type List<Document> as a type argument of a_2.
 */
final class DocumentListType extends
		b.a.c.c.a_2<List<Document>> {
}
