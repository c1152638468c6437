/*
 * Splits managers into two kinds with codes 1 and 2, and getManagerByType converts a code back to
 * its constant.
 */
package app.constants;

public enum ManagerType {
    
    managerTypeExecutiveOfficer(1),
    managerTypeBoardofDirector(2);
	
	public final int value;
	
	ManagerType(int value){
		this.value = value;
	}
	
	/**
	 * Any code other than 2 returns managerTypeExecutiveOfficer.
	 */
	public static ManagerType getManagerByType(int type) {
		if(type == managerTypeExecutiveOfficer.value){
    		return managerTypeExecutiveOfficer;
    	}
		else if(type == managerTypeBoardofDirector.value){
    		return managerTypeBoardofDirector;
    	}
		else {
			return managerTypeExecutiveOfficer;
		}
    }
}
