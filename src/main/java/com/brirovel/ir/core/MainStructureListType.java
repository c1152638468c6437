package com.brirovel.ir.core;

import com.brirovel.ir.models.TAVIRMainStructure;

import java.util.ArrayList;

/**
 * Subclass that fixes the generic type ArrayList<TAVIRMainStructure> as a type argument of TypeToken.
 */
final class MainStructureListType extends
		com.google.gson.reflect.TypeToken<ArrayList<TAVIRMainStructure>> {
}
