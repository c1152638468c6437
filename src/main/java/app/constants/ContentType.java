/*
 * Maps integer content codes to content kinds. Each constant stores a fixed code from 1 to 15 in
 * value, and getContentByType turns a code back into its constant. The codes must stay unique and
 * unchanged for a stored int to map back to the same constant.
 */
package app.constants;

public enum ContentType {
    contentTypeAnnouncement(1),
    contentTypeAnnualReport(2),
    contentTypeFinancialReport(3),
    contentTypePresentation(4),
    contentTypeFinancialResult(5),
    contentTypeWebKPIResult(6),
    contentTypeTrafficResult(7),
    contentTypeKAPDisclosure(8),
    contentTypeAnnualReportOnline(9),
    contentTypeIFRSReport(10),
    contentTypeWebFinancial(11),
    contentTypeCorporateGovernanceRatingReport(12),
    contentTypeComplianceReport(13),
    contentTypeArticlesofAssociation(14),
    contentTypeGeneralAssemblyMemorandum(15);
    
	/**
	 * Numeric code for the kind. getContentByType compares against it, so if two constants shared
	 * a value, the later one could never be returned.
	 */
	public final int value;
	
	ContentType(int value){
		this.value = value;
	}
	
	/**
	 * Walks the constants in declaration order and returns the first whose value equals type, so 9
	 * yields contentTypeAnnualReportOnline. Any code outside 1 to 15, such as 0 or 16, falls
	 * through to contentTypeAnnouncement and gives the same result as passing 1.
	 */
	public static ContentType getContentByType(int type) {
		if(type == contentTypeAnnouncement.value){
    		return contentTypeAnnouncement;
    	}
		else if(type == contentTypeAnnualReport.value){
    		return contentTypeAnnualReport;
    	}
		else if(type == contentTypeFinancialReport.value){
    		return contentTypeFinancialReport;
    	}
		else if(type == contentTypePresentation.value){
    		return contentTypePresentation;
    	}
		else if(type == contentTypeFinancialResult.value){
    		return contentTypeFinancialResult;
    	}
		else if(type == contentTypeWebKPIResult.value){
    		return contentTypeWebKPIResult;
    	}
		else if(type == contentTypeTrafficResult.value){
    		return contentTypeTrafficResult;
    	}
		else if(type == contentTypeKAPDisclosure.value){
    		return contentTypeKAPDisclosure;
    	}
		else if(type == contentTypeAnnualReportOnline.value){
    		return contentTypeAnnualReportOnline;
    	}
		else if(type == contentTypeIFRSReport.value){
    		return contentTypeIFRSReport;
    	}
		else if(type == contentTypeWebFinancial.value){
    		return contentTypeWebFinancial;
    	}
		else if(type == contentTypeCorporateGovernanceRatingReport.value){
    		return contentTypeCorporateGovernanceRatingReport;
    	}
		else if(type == contentTypeComplianceReport.value){
    		return contentTypeComplianceReport;
    	}
		else if(type == contentTypeArticlesofAssociation.value){
    		return contentTypeArticlesofAssociation;
    	}
		else if(type == contentTypeGeneralAssemblyMemorandum.value){
    		return contentTypeGeneralAssemblyMemorandum;
    	}
		else {
			return contentTypeAnnouncement;
		}
    }
}
