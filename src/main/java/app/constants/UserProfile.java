/*
 * Maps user profile labels to constants that carry numeric codes. The codes run from 2 to 5 and do
 * not follow declaration order, so value, not the ordinal, gives a profile's code.
 */
package app.constants;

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
	 * Matches either label of each pair exactly and case-sensitively, and unrecognised text
	 * returns userProfileInstitutionalInvestor. A null label throws NullPointerException from
	 * equals.
	 */
	public static UserProfile getProfileByLabel(String label) {
		if(label.equals("Kurumsal Yatırımcı") || label.equals("Institutional Investor")){
    		return userProfileInstitutionalInvestor;
    	}
		else if(label.equals("Bireysel Yatırımcı") || label.equals("Individual Investor")){
    		return userProfileIndividualInvestor;
    	}
		else if(label.equals("Analist") || label.equals("Analyst")){
    		return userProfileAnalyst;
    	}
		else if(label.equals("Diğerleri") || label.equals("Others")){
    		return userProfileOther;
    	}
		else {
			return userProfileInstitutionalInvestor;
		}
    }
}
