/*
 * Lists the online annual report documents and offers a year filter. onCreateView loads documents
 * of contentTypeAnnualReportOnline and calls setupYearPicker. That method collects years from
 * announcement dates in day.month.year form and fills a NumberPicker with an all-documents label,
 * followed by years from newest to oldest. The picker's click listener calls applyYearFilter. The
 * first call only reveals the hidden picker layout; the next call rebuilds the list for the picked
 * label and hides the layout again.
 */
package app.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.constants.ContentType;
import app.ui.adapters.DocumentAdapter;
import app.ui.adapters.DocumentListAdapter;
import app.ui.adapters.KapDisclosureAdapter;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

public class OnlineDocumentsFragment extends BaseFragment {
	private TAVIRApplication application;
	/**
	 * Static, so the most recently created view replaces it for the whole class.
	 */
	private static ListView documentsListView;
	private ArrayList<Document>documents;

	// Year filter
	private TextView filterButton;
	private TextView filterTextView;
	/**
	 * One string per dated document, duplicates included, filled by collectAnnouncementYears and
	 * read by maxYear and minYear.
	 */
	private Vector announcementYears;
	private LinearLayout yearFilterLayout;
	private NumberPicker yearPicker;
	
	/**
	 * Last tapped row, set by OnlineDocumentsItemClickListener; it is -1 until a row is tapped.
	 */
	int selectedPosition;
	
	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
			Bundle savedInstanceState) {

		View rootView = layoutInflater.inflate(R.layout.fragment_listpage_with_image, viewGroup, false);

		application = (TAVIRApplication) getActivity()
				.getApplication();
		TextView headerTitleTextView = rootView
				.findViewById(R.id.headerTitleTextView);
	
		String title = TavIrAppHelper.getLanguage().equals("TR") ? "Online Sürüm"
				: "Online Websites";
		headerTitleTextView.setText(title);

		filterButton = rootView
				.findViewById(R.id.filterbuttonTextView);
	
		yearFilterLayout = rootView
				.findViewById(R.id.yearquarterfilterdialog);

		filterTextView = rootView
		.findViewById(R.id.filterTextView); 
		
		documentsListView = rootView
				.findViewById(R.id.documentsListView);
		
		
		selectedPosition =-1;

		KapDisclosureAdapter.selectedDocument = null;

		filterButton.setOnClickListener(new OnlineDocumentsFilterButtonClickListener(this));
		documentsListView.setOnItemClickListener(new OnlineDocumentsItemClickListener(this));


		documents = TavIrAppHelper.getDocumentsByContentType(ContentType.contentTypeAnnualReportOnline);

		documentsListView.setAdapter(new DocumentAdapter(documentsListView, TavIrAppHelper
				.getCurrentActivity(), getFragmentManager(), TavIrAppHelper
				.getApplication(), documents));
		
		setupYearPicker( rootView);
		return rootView;
	}
	
	//	 Year filter

    

   
    public int parseYear(String date) { 
    	int year =0;
    	String[] items = date.split("\\."); 
    	if(items.length==3){
        year = Integer.parseInt(items[2]);
    	}
        
        return year;
    }
	
    
    /**
     * Index 0 holds the all-documents option, and index k holds the year maxYear + 1 - k.
     */
    private String[] yearLabels;
    
    /**
     * Works as a toggle. When the picker layout is hidden, it is only shown. When it is visible,
     * the picked label filters the list and the layout is hidden.
     */
    protected void applyYearFilter() {
    	if(yearFilterLayout.getVisibility() == View.VISIBLE){
    		
    	final int pos = yearPicker.getValue();
    	String selectedYear = yearLabels[pos];
    	
		int filterYear = 0;
		// Both language labels are checked, so the option is recognised whichever language built
		// yearLabels.
		if(selectedYear.equals("Tüm Dokümanlar") || selectedYear.equals("All Documents") ){
			
			documentsListView.setAdapter(new DocumentListAdapter(documentsListView, TavIrAppHelper
					.getCurrentActivity(), getFragmentManager(), TavIrAppHelper
					.getApplication(), documents));
			
			filterTextView.setText(selectedYear);
			
		}else{
			 ArrayList<Document>filteredDocuments = new ArrayList<Document>();
			 
				 // For example, the label "2020" keeps only documents whose announcement date
				 // parses to 2020; a year with no documents gives an empty list.
				 filterYear = Integer.parseInt(yearLabels[pos]);
			  
			 for (int i = 0; i < documents.size(); i++) {
				
				 // Documents without a date are skipped, and a date that parseYear cannot split
				 // gives 0, which never equals a real year.
				 if(documents.get(i).getAnnouncementDate()!=null && parseYear(documents.get(i).getAnnouncementDate())==filterYear){
					 filteredDocuments.add(documents.get(i));
				 }
				
			}
			 
			filterTextView.setText(yearLabels[pos]);
			documentsListView.setAdapter(new DocumentListAdapter(documentsListView, TavIrAppHelper
					.getCurrentActivity(), getFragmentManager(), TavIrAppHelper
					.getApplication(), filteredDocuments));
		}
		yearFilterLayout.setVisibility(View.GONE);
	 } else{
		 
		 yearFilterLayout.setVisibility(View.VISIBLE);
	 }
    }

	/**
	 * Rebuilds the year list from scratch each call. Null dates are skipped, and dates whose year
	 * parses to 0 add nothing.
	 */
	public void collectAnnouncementYears() {
		 announcementYears = new Vector();

         for (int i = 0; i < documents.size(); i++) {
        	 String date = documents.get(i).getAnnouncementDate();
             if (date == null || date=="") continue;

             int year = parseYear( date );
             
             if (year != 0) {
                 announcementYears.add("" + year);
             }
         }
	}
	
	/**
	 * Sorts the year strings as text and parses the last one. For four-digit years, text order
	 * matches numeric order, so ["2019","2021","2020"] gives 2021. It throws on an empty list,
	 * which is why setupYearPicker checks first.
	 */
	public int maxYear() {
     Set<String> set = new HashSet<String>();
     set.addAll(announcementYears);
          Object[] strArr =announcementYears.toArray();

     Arrays.sort(strArr);
     return Integer.parseInt((String) strArr[strArr.length - 1]);
	}

	/**
	 * Same text sort as maxYear, taking the first entry; ["2019","2021","2020"] gives 2019.
	 */
	public int minYear() {
         Set<String> set = new HashSet<String>();
         set.addAll(announcementYears);
         Object[] yearArray =  announcementYears.toArray();
         Arrays.sort(yearArray);
	     return Integer.parseInt((String) yearArray[0]);
	}
	
	private void setupYearPicker(View view) {
		 collectAnnouncementYears();
		 if (announcementYears.isEmpty()) {
			// No document has a year to pick, so the filter button is left unwired.
			filterButton.setOnClickListener(null);
			return;
		 }
		 // Years 2018 to 2021 give a yearRange of 3 and five labels: the all-documents option,
		 // then 2021, 2020, 2019 and 2018.
		 int yearRange = maxYear() - minYear();
         yearLabels = new String[yearRange + 2];
         String defaultOption = TavIrAppHelper.getLanguage().equals("TR") ? "Tüm Dokümanlar" : "All Documents";
         int minYear = minYear();
         int maxYear = maxYear();
         int index = 0;
         for (int i = maxYear + 1; i >= minYear; i--) {

             if (index == 0) {
                 yearLabels[0] = defaultOption;
             } else {
                 yearLabels[index] = "" + i;
             }

             index++;
         }
         
         yearPicker = view.findViewById(R.id.year);
         yearPicker.setVisibility(View.VISIBLE);
         // The maximum index equals yearLabels.length - 1, so every label can be reached; in the
         // example above it is 4.
         yearPicker.setMaxValue(yearRange + 1);
         yearPicker.setMinValue(0);
         
          // Without wrapping, scrolling stops at the all-documents option at one end and the
          // oldest year at the other.
          yearPicker.setWrapSelectorWheel(false);
          yearPicker.setDisplayedValues(yearLabels);
          // Blocks focus on the picker's inner text field so values can be scrolled but not typed.
          yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
          
          
          TavIrAppHelper.setNumberPickerColor(yearPicker,Color.BLACK);
          yearPicker.setDividerPadding(80);
          
          yearPicker.setOnClickListener(new OnlineDocumentsYearPickerClickListener(this));
	}

}
