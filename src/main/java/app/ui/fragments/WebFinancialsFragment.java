/*
 * Lists web financial documents and lets the user narrow them to one announcement year.
 * onCreateView loads the documents and shows them all. Only when there are some does it wire the
 * filter button, item clicks and setupYearPicker, which builds year labels through collectYears,
 * parseYear, minYear and maxYear. filterByYear toggles the filter panel: a call that finds the
 * panel visible applies the picked label by swapping the list adapter, then hides the panel.
 * onDestroyView clears the static list view so WebFinancialsAdapterRefresher skips it.
 */
package app.ui.fragments;

import android.app.Activity;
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
import app.ui.adapters.DocumentListAdapter;
import app.ui.adapters.KapDisclosureAdapter;
import com.brirovel.ir.R;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Vector;

public class WebFinancialsFragment extends BaseFragment {

    private TAVIRApplication application;
    private ArrayList<Document> documents;
    /**
     * Static so WebFinancialsAdapterRefresher can reach it without an instance; null after
     * onDestroyView.
     */
    static ListView documentsListView;
    private LinearLayout yearQuarterFilter;
    private TextView filterButton;
    private NumberPicker yearPicker;
    private String[] yearLabels;
    /**
     * Year strings from collectYears, one per dated document, so duplicates are kept.
     */
    private Vector years;
    private TextView filterText;

    int selectedIndex;

    /**
     * Builds the labels: index 0 is the all-documents text, followed by each year from maxYear
     * down to minYear, including years no document has. For 2016 and 2019, yearSize is 2019 - 2016
     * + 2 = 5, giving the all-documents text, 2019, 2018, 2017 and 2016. filterByYear maps the
     * picker value back through these labels.
     */
    private void setupYearPicker(View view) {
        collectYears();
        if (years.isEmpty()) {
            // No document has a year to pick, so the filter button is left unwired.
            filterButton.setOnClickListener(null);
            return;
        }
        int minYear = minYear();
        int yearSize = maxYear() - minYear + 2;
        yearLabels = new String[ yearSize ];
        int counter = 0;
        // i starts at maxYear + 1 only to pair with the first pass, which writes the all-documents
        // label; the passes after it write maxYear down to minYear.
        for( int i = maxYear() + 1 ; i >= minYear(); i-- )
        {
            if( counter == 0 )
                yearLabels[ 0 ] = ( TavIrAppHelper.getLanguage().equals( "TR" ) ? "Tüm Dokümanlar" : "All Documents" );
            else
            {
                yearLabels[ counter ] = ""+i;
            }
            counter++;
        }
        // year picker configuration
        yearPicker = view.findViewById( R.id.year );
        yearPicker.setVisibility( View.VISIBLE );
        yearPicker.setMaxValue( yearSize - 1 );
        yearPicker.setMinValue( 0 );
        yearPicker.setWrapSelectorWheel( false );
        yearPicker.setDisplayedValues( yearLabels );
        yearPicker.setDescendantFocusability( NumberPicker.FOCUS_BLOCK_DESCENDANTS );
        TavIrAppHelper.setNumberPickerColor( yearPicker, Color.BLACK );
        yearPicker.setDividerPadding( 80 );
        // The picker itself also gets a WebFinancialsFilterClickListener, just as the filter
        // button does.
        yearPicker.setOnClickListener( new WebFinancialsFilterClickListener(this) );
    }

    /**
     * Posts a WebFinancialsAdapterRefresher to the UI thread of TavIrAppHelper.activity, because
     * adapter changes must be announced there. It does nothing when that activity is null.
     */
    public static void refreshAdapterOnUiThread() {

        Activity currentActivity = TavIrAppHelper.activity;
        if( currentActivity != null )
            currentActivity.runOnUiThread( new WebFinancialsAdapterRefresher() );
    }

    @Override
    public void onDestroyView() {
        // Lets go of this view's list, which the static would keep alive.
        documentsListView = null;
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_listpage_with_image, container, false);
        application = ((TAVIRApplication) getActivity().getApplication());
        TextView titleTextView = rootView.findViewById(R.id.headerTitleTextView);
        titleTextView.setText(TavIrAppHelper.getLanguage().equals("TR") ? "Mali Tablolar ve Faaliyet Raporları" : "Web Financials");
        filterButton = rootView.findViewById(R.id.filterbuttonTextView);
        yearQuarterFilter = rootView.findViewById(R.id.yearquarterfilterdialog);
        filterText = rootView.findViewById(R.id.filterTextView);
        documentsListView = rootView.findViewById(R.id.documentsListView);

        // Starts below any list position. The shared selected document is cleared so that an
        // earlier screen's choice does not remain.
        selectedIndex = -1;
        KapDisclosureAdapter.selectedDocument = null;
        documents = TavIrAppHelper.getDocumentsByContentType(ContentType.contentTypeWebFinancial);
        documentsListView.setAdapter(new DocumentListAdapter(documentsListView, TavIrAppHelper.getCurrentActivity(), getFragmentManager(), TavIrAppHelper
                .getApplication(), documents));

        // With no documents nothing is wired, so the filter stays inactive and minYear and maxYear
        // are never reached from here.
        if( documents.size() > 0 )
        {
            filterButton.setOnClickListener( new WebFinancialsFilterClickListener(this) );
            documentsListView.setOnItemClickListener( new WebFinancialsItemClickListener(this) );
            setupYearPicker( rootView );
        }

        return rootView;
    }

    /**
     * Takes the part after the second dot as the year, e.g. "01.06.2018" gives 2018. Any other
     * shape gives 0. A non-numeric third part makes Integer.parseInt throw NumberFormatException.
     */
    public int parseYear( String dateTimeString ) {
        int year = 0;
        String[] dateTimeArr = dateTimeString.split( "\\." );

        if( dateTimeArr.length == 3 ) {
            String yearStr = dateTimeArr[ 2 ];
            year = Integer.parseInt( yearStr );
        }
        return year;
    }

    /**
     * Toggles the filter panel. If the panel is hidden, it is only shown. If it is visible, the
     * picked label is applied and the panel is hidden. It needs yearPicker and yearLabels from
     * setupYearPicker, which are set only when some document had a year.
     */
    protected void filterByYear()
    {
        if( yearQuarterFilter.getVisibility() == View.VISIBLE )
        {
            int index = yearPicker.getValue();
            String value = yearLabels[ index ];
            // Both language texts are checked so the all-documents entry is recognised whichever
            // language built the labels.
            if( value.equals( "Tüm Dokümanlar" ) || value.equals( "All Documents" ) )
            {
                // A new adapter over the full list brings back every document.
                documentsListView.setAdapter(new DocumentListAdapter(documentsListView, TavIrAppHelper.getCurrentActivity(), getFragmentManager(),
                        TavIrAppHelper.getApplication(), documents));
                filterText.setText( yearLabels[ index ] );
            }
            else
            {
                // Any other label is a year string; in the 2016 to 2019 example, index 2 gives
                // 2018.
                int filterYear = Integer.parseInt( yearLabels[ index ] );
                // filter documents
                String filterDate;
                ArrayList<Document> filteredDocuments = new ArrayList<Document>();
                for (int i = 0; i < documents.size(); i++)
                {
                    filterDate = documents.get(i).getAnnouncementDate();
                    // Undated documents count as year 0 and never match, because labels hold only
                    // real years.
                    int documentYear = filterDate == null ? 0 : parseYear( filterDate );
                    if( documentYear == filterYear )
                        filteredDocuments.add(documents.get(i));
                }

                filterText.setText( yearLabels[ index ] );
                // filteredDocuments is empty for a year no document has, which leaves the list
                // empty.
                documentsListView.setAdapter(new DocumentListAdapter(documentsListView, TavIrAppHelper.getCurrentActivity(), getFragmentManager(), TavIrAppHelper
                        .getApplication(), filteredDocuments));
            }

            yearQuarterFilter.setVisibility( View.GONE );
        }
        else
        {
            yearQuarterFilter.setVisibility( View.VISIBLE );
        }
    }

    /**
     * Rebuilds years on each call from every document whose announcement date parses to a non-zero
     * year.
     */
    public void collectYears() {
        years = new Vector();
        for( int i = 0; i < documents.size(); i++ )
        {
            String date = documents.get( i ).getAnnouncementDate();
            if( date != null && date != "" ) {
                int year = parseYear( date );
                if( year != 0 ) {
                    years.add( year+"" );
                }
            }
        }
    }

    /**
     * Sorts a copy of years as strings, which matches numeric order for four-digit years, and
     * parses the last entry. It throws on an empty years, which setupYearPicker checks for first.
     */
    public int maxYear() {
        HashSet hs = new HashSet();
        hs.addAll(years);

        Object[] yearArray = years.toArray();
        Arrays.sort( yearArray );
        return Integer.parseInt(((String)yearArray[ yearArray.length - 1 ]));
    }

    /**
     * Uses the same string sort as maxYear but takes the first entry, so it also needs a non-empty
     * years.
     */
    public int minYear() {
        HashSet hs = new HashSet();
        hs.addAll(years);

        Object[] yearArray = years.toArray();
        Arrays.sort( yearArray );
        return Integer.parseInt(((String)yearArray[ 0 ]));
    }
}
