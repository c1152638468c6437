/*
 * Lists three direction states without explicit numeric codes, unlike the other enums in this
 * package.
 */
package app.constants;

public enum PaperType {

	kPaperTypeUP,
    kPaperTypeSTABLE,
    kPaperTypeDOWN
}
