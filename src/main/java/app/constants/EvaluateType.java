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
	 * Matches the displayed rating label in Turkish or English, exactly and case-sensitively. Any
	 * other text returns evaluateTypeVeryGood, and a null label throws NullPointerException.
	 */
	public static EvaluateType getContentByType(String type) {
		
		if(type.equals("Çok iyi") || type.equals("Excellent")){
    		return evaluateTypeVeryGood;
    	}
		else if(type.equals("İyi") || type.equals("Good")){
    		return evaluateTypeHelpfull;
    	}
		else if(type.equals("Ortalama") || type.equals("Average")){
    		return evaluateTypeRoomForImprovement;
    	}
		else if(type.equals("Ortalama Altı") || type.equals("Below Average")){
    		return evaluateTypeUseless;
    	}
		else return evaluateTypeVeryGood;

    }
}
