/*
 * Links each document format to a numeric code from 1 to 5, and getDocumentByType reverses the
 * mapping.
 */
package app.constants;

public enum DocumentType {
    
    documentTypePDF(1),
    documentTypeExcel(2),
    documentTypeZIP(3),
    documentTypeWord(4),
    documentTypeHTML(5);
	
	public final int value;
	
	DocumentType(int value){
		this.value = value;
	}
	
	/**
	 * Codes are checked in a different order from the declarations, which has no effect because
	 * each value is distinct. Any code other than 1 to 5 returns documentTypePDF, the same as 1.
	 */
	public static DocumentType getDocumentByType(int type) {
		if(type == documentTypeExcel.value){
    		return documentTypeExcel;
    	}
		else if(type == documentTypePDF.value){
    		return documentTypePDF;
    	}
		else if(type == documentTypeHTML.value){
    		return documentTypeHTML;
    	}
		else if(type == documentTypeWord.value){
    		return documentTypeWord;
    	}
		else if(type == documentTypeZIP.value){
    		return documentTypeZIP;
    	}
		else return documentTypePDF;

    }
}
