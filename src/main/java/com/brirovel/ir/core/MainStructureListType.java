package com.brirovel.ir.core;

import com.brirovel.ir.models.TAVIRMainStructure;

import java.util.ArrayList;

/**
 * Subclass that fixes the generic type ArrayList<TAVIRMainStructure> as a type argument of a_2.
 */
final class MainStructureListType extends
		b.a.c.c.a_2<ArrayList<TAVIRMainStructure>> {
}
