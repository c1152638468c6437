/*
 * Lists historical KPI documents and lets the user narrow them to one announcement year through a
 * picker in a filter panel. onCreateView loads the documents and binds the list; when any
 * documents exist, it also wires the filter button and builds the year labels from their dates.
 * toggleFilter opens the panel on one call and, on the next, applies the picked label by swapping
 * in a new adapter over either the matching documents or all of them. The list view is static so
 * refreshUi can redraw it from any thread.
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

import com.brirovel.ir.R;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;

import app.constants.ContentType;
import app.ui.adapters.DocumentListAdapter;
import app.ui.adapters.KapDisclosureAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Vector;

public class HistoricalDataFragment extends BaseFragment {
   private TAVIRApplication application;
   private LinearLayout filterDialog;
   private TextView filterText;
   private TextView filterButton;
   /**
    * Static, so HistoricalDataAdapterRefresher can reach the list most recently created.
    */
   static ListView listView;
   private NumberPicker yearPicker;
   /**
    * Year strings, one per dated document, so a year repeats for each document it has;
    * collectYears rebuilds it.
    */
   private Vector years;
   private ArrayList<Document> documents;
   private String[] yearLabels;
   int selectedPosition;
   
   /**
    * Builds nothing without a parseable year, as maxYear and minYear fail on an empty array. For years
    * 2019 to 2021: 1 + 3 = 4 labels, "all", 2021, 2020, 2019.
    */
   private void setupYearPicker(View view) {
      this.collectYears();
      if (this.years.isEmpty()) {
         // No document has a year to pick, so the filter button is left unwired.
         this.filterButton.setOnClickListener(null);
         return;
      }
      // One label per year in the inclusive range, plus one for all documents; years in between
      // that have no document still get a label.
      int labelCount = 1 + (1 + (this.maxYear() - this.minYear()));
      this.yearLabels = new String[labelCount];
      int index = 0;
      // Starts one above the newest year, so the first pass spends that extra value on the
      // all-documents slot and index 1 gets maxYear; the loop ends after minYear.
      int year = this.maxYear() + 1;

      // the first entry stands for all documents, the others list the years from newest to oldest
      while(year >= this.minYear()) {
         if(index == 0) {
            String allLabel;
            if(TavIrAppHelper.getLanguage().equals("TR")) {
               allLabel = "Tüm Dokümanlar";
            } else {
               allLabel = "All Documents";
            }

            this.yearLabels[0] = allLabel;
         } else {
            this.yearLabels[index] = "" + year;
         }

         ++index;
         --year;
      }

      this.yearPicker = view.findViewById(R.id.year);
      this.yearPicker.setVisibility(View.VISIBLE);
      // Picker values are label indexes from 0 to labelCount - 1, and toggleFilter maps the chosen
      // value back through yearLabels.
      this.yearPicker.setMaxValue(labelCount - 1);
      this.yearPicker.setMinValue(0);
      this.yearPicker.setWrapSelectorWheel(false);
      this.yearPicker.setDisplayedValues(this.yearLabels);
      this.yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
      int textColor = Color.parseColor("#000000");
      TavIrAppHelper.setNumberPickerColor(this.yearPicker, textColor);
      this.yearPicker.setDividerPadding(80);
      this.yearPicker.setOnClickListener(new HistoricalDataYearPickerClickListener(this));
   }

   /**
    * Posts the redraw to the current activity's UI thread, so it may be called from a background
    * thread; with no current activity the redraw is dropped.
    */
   public static void refreshUi() {
      Activity current = TavIrAppHelper.currentActivity;
      if(current != null) {
         current.runOnUiThread(new HistoricalDataAdapterRefresher());
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_listpage_with_image, container, false);
      this.application = (TAVIRApplication)this.getActivity().getApplication();
      TextView headerTitle = view.findViewById(R.id.headerTitleTextView);
      String headerText;
      if(TavIrAppHelper.getLanguage().equals("TR")) {
         headerText = "Tarihsel Finansal & Operasyonel Veriler";
      } else {
         headerText = "Historical Financial & Operational Data";
      }

      headerTitle.setText(headerText);
      this.filterButton = view.findViewById(R.id.filterbuttonTextView);
      this.filterDialog = view.findViewById(R.id.yearquarterfilterdialog);
      this.filterText = view.findViewById(R.id.filterTextView);
      listView = view.findViewById(R.id.documentsListView);
      this.selectedPosition = -1;
      KapDisclosureAdapter.selectedDocument = null;
      // Only KPI-result documents are listed; this list stays the unfiltered source that every
      // later filter starts from.
      this.documents = TavIrAppHelper.getDocumentsByContentType(ContentType.contentTypeWebKPIResult);
      DocumentListAdapter adapter = new DocumentListAdapter(listView, TavIrAppHelper.getCurrentActivity(), this.getFragmentManager(), TavIrAppHelper.getApplication(), this.documents);
      listView.setAdapter(adapter);
      if(this.documents.size() > 0) {
         // The button listener is set before setupYearPicker, which removes it again when no
         // document has a parseable year.
         this.filterButton.setOnClickListener(new HistoricalDataFilterButtonClickListener(this));
         listView.setOnItemClickListener(new HistoricalDataItemClickListener(this));
         this.setupYearPicker(view);
      }

      return view;
   }

   /**
    * Expects day.month.year text such as 15.03.2021, which gives 2021; any text without exactly
    * three dot-separated parts gives 0. A non-numeric third part makes parseInt throw.
    */
   public int parseYear(String date) {
      String[] parts = date.split("\\.");
      int year;
      if(parts.length == 3) {
         year = Integer.parseInt(parts[2]);
      } else {
         year = 0;
      }

      return year;
   }

   /**
    * Each call flips the panel: a visible panel is applied and hidden, and a hidden one is shown.
    * Depends on yearPicker and yearLabels from setupYearPicker.
    */
   protected void toggleFilter() {
      if(this.filterDialog.getVisibility() == View.VISIBLE) {
         int selected = this.yearPicker.getValue();
         String label = this.yearLabels[selected];
         // Both language versions of the all-documents label are compared, since the label text
         // depends on the language when it was built.
         if(!label.equals("Tüm Dokümanlar") && !label.equals("All Documents")) {
            int year = Integer.parseInt(this.yearLabels[selected]);
            ArrayList<Document> filtered = new ArrayList<>();
            for(int i = 0; i < this.documents.size(); i++) {
               // Documents with no announcement date are left out of a year filter but kept under
               // all documents.
               if(this.documents.get(i).getAnnouncementDate() != null && this.parseYear(this.documents.get(i).getAnnouncementDate()) == year) {
                  filtered.add(this.documents.get(i));
               }
            }

            this.filterText.setText(this.yearLabels[selected]);
            listView.setAdapter(new DocumentListAdapter(listView, TavIrAppHelper.getCurrentActivity(), this.getFragmentManager(), TavIrAppHelper.getApplication(), filtered));
         } else {
            listView.setAdapter(new DocumentListAdapter(listView, TavIrAppHelper.getCurrentActivity(), this.getFragmentManager(), TavIrAppHelper.getApplication(), this.documents));
            this.filterText.setText(label);
         }

         this.filterDialog.setVisibility(View.GONE);
      } else {
         this.filterDialog.setVisibility(View.VISIBLE);
      }

   }

   public void collectYears() {
      this.years = new Vector<>();

      for(int i = 0; i < this.documents.size(); i++) {
         String announcementDate = this.documents.get(i).getAnnouncementDate();
         if(announcementDate != null && announcementDate != "") {
            int year = this.parseYear(announcementDate);
            if(year != 0) {
               this.years.add("" + year);
            }
         }
      }

   }

   /**
    * Sorts the year strings and takes the last one; string order matches numeric order while all
    * years have the same number of digits, such as four. Throws when years is empty, which
    * setupYearPicker guards against.
    */
   public int maxYear() {
      (new HashSet<>()).addAll(this.years);
      Object[] sorted = this.years.toArray();
      Arrays.sort(sorted);
      return Integer.parseInt((String)sorted[sorted.length - 1]);
   }

   /**
    * Uses the same sort as maxYear but takes the first entry; years must not be empty.
    */
   public int minYear() {
      (new HashSet<>()).addAll(this.years);
      Object[] sorted = this.years.toArray();
      Arrays.sort(sorted);
      return Integer.parseInt((String)sorted[0]);
   }
   
}
