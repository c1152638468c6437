package app.constants;

/**
 * The codes are not in declaration order and none uses 1. Always read value instead of ordinal().
 */
public enum UserProfile {
    
	userProfileIndividualInvestor(3),
    userProfileInstitutionalInvestor(2),
    userProfileAnalyst(4),
    userProfileOther(5);
	
	public final int value;
	
	UserProfile(int value){
		this.value = value;
	}
	
	/**
	 * Matches the displayed profile label in Turkish or English, exactly and case-sensitively.
	 * Unmatched text returns userProfileInstitutionalInvestor, and a null label throws
	 * NullPointerException.
	 */
	public static UserProfile getContentByType(String type) {
		if(type.equals("Kurumsal Yatırımcı") || type.equals("Institutional Investor")){
    		return userProfileInstitutionalInvestor;
    	}
		else if(type.equals("Bireysel Yatırımcı") || type.equals("Individual Investor")){
    		return userProfileIndividualInvestor;
    	}
		else if(type.equals("Analist") || type.equals("Analyst")){
    		return userProfileAnalyst;
    	}
		else if(type.equals("Diğerleri") || type.equals("Others")){
    		return userProfileOther;
    	}
		else {
			return userProfileInstitutionalInvestor;
		}
    }
}
