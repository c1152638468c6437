/*
 * Ties three period lengths to numeric codes 1 to 3, and getDateByType converts a code back to its
 * constant.
 */
package app.constants;

public enum DateType {
    
	dateTypeDAILY(1),
    dateTypeWEEKLY(2),
    dateTypeMONTHLY(3);
	
	public final int value;
	
	DateType(int value){
		this.value = value;
	}
	
	/**
	 * Unmatched codes fall back to dateTypeDAILY, so 7 returns the same constant as 1.
	 */
	public static DateType getDateByType(int type) {
		if(type == dateTypeDAILY.value){
    		return dateTypeDAILY;
    	}
		else if(type == dateTypeWEEKLY.value){
    		return dateTypeWEEKLY;
    	}
		else if(type == dateTypeMONTHLY.value){
    		return dateTypeMONTHLY;
    	}
		else return dateTypeDAILY;

    }
}
