/*
 * Converts a displayed rating label into one of four rating constants, each carrying a numeric
 * code from 1 to 4 in value.
 */
package app.constants;

public enum EvaluateType {
    
	evaluateTypeVeryGood(1),
    evaluateTypeHelpfull(2),
    evaluateTypeRoomForImprovement(3),
    evaluateTypeUseless(4);
	
	public final int value;
	
	EvaluateType(int value){
		this.value = value;
	}
	
	/**
	 * Accepts either label of each pair, matched exactly and case-sensitively, and any other text
	 * returns evaluateTypeVeryGood. The label must not be null, because equals is called on it.
	 */
	public static EvaluateType getEvaluationByLabel(String label) {
		
		if(label.equals("Çok iyi") || label.equals("Excellent")){
    		return evaluateTypeVeryGood;
    	}
		else if(label.equals("İyi") || label.equals("Good")){
    		return evaluateTypeHelpfull;
    	}
		else if(label.equals("Ortalama") || label.equals("Average")){
    		return evaluateTypeRoomForImprovement;
    	}
		else if(label.equals("Ortalama Altı") || label.equals("Below Average")){
    		return evaluateTypeUseless;
    	}
		else return evaluateTypeVeryGood;

    }
}
