package app.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import app.investor.request.ProgressTask;
import app.investor.request.ResultListener;
import app.ui.adapters.DocumentGridAdapter;
import app.ui.adapters.KapDisclosureAdapter;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.b.e_2;
import com.daimajia.slider.library.b.f_2;
import com.brirovel.ir.R;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;
import com.brirovel.ir.models.HomepageSlider;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements e_2.b_2, ResultListener {

    private TAVIRApplication app;

    private ArrayList<Document> documents;
    int selectedPosition;

    static GridView gridView;

    private SliderLayout sliderLayout;

    private ArrayList<HomepageSlider> sliders;
    private static int sliderCount;

    /**
     * Static so adapters and download callbacks can ask for a redraw without holding this
     * fragment; it only posts to the UI thread, so it is callable from any thread.
     */
    public static void refreshGridAdapter() {
        Activity currentActivity = TavIrAppHelper.currentActivity;

        if (currentActivity != null) {
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // gridView is static and outlives the view, so it may be null before the first
                    // onCreateView; the adapter cast assumes onCreateView set a
                    // DocumentGridAdapter.
                    if (gridView != null) {
                        DocumentGridAdapter gridAdapter = (DocumentGridAdapter) gridView.getAdapter();
                        gridAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    //abstract method implemented for slider click events
    @Override
    public void a(e_2 slider) {
        if (sliders != null) {
            // The index comes from the bundle filled in onCreateView, so it matches the position
            // in sliders only while that list is unchanged.
            HomepageSlider curSlider = sliders.get(slider.a().getInt("sliderIndex"));
            if (curSlider.getIsExternalContent()) {
                String url = curSlider.getLink();
                // Links of five characters or fewer are treated as empty and the tap does nothing.
                if (url.length() <= 5) return;

                new WebViewFragment(true, curSlider.getLink(), true, "").a(this.r(),"WebView Fragment");
            }
            else {
                // Internal slides render their description as HTML, titled with the slide name.
                new WebViewFragment(false, curSlider.getDescription(), true, curSlider.getName()).a(this.r(),"WebView Fragment");
            }

        }
    }

    @Override
    public void onResult(ProgressTask progressTask, int result) {

    }

    @Override
    public void U() {
        // Releases the slider (its auto-cycling) before the superclass tears the view down.
        if (sliderLayout != null) sliderLayout.b();
        super.U();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_homepage, container, false);
        sliders = TavIrAppHelper.getHomepageSliders();
        // A null list shows no slides.
        sliderCount = sliders != null ? sliders.size() : 0;
        app = (TAVIRApplication) this.f().getApplication();
        sliderLayout = (SliderLayout) rootView.findViewById(R.id.slider);

        gridView = (GridView) rootView.findViewById(R.id.gridView);

        //init variables
        selectedPosition = -1;
        // Clears any document selection left over from the disclosure list.
        KapDisclosureAdapter.selectedDocument = null;

        for (int i = 0; i < sliderCount; i++) {
            f_2 textSliderView = new f_2(this.f());
            // set up the slide
            textSliderView.a("");
            textSliderView.b(sliders.get(i).getPictureUrl());
            textSliderView.a(e_2.c_2.Fit);
            textSliderView.a(this);
            // keep the slider index for click handling
            textSliderView.a().putInt("sliderIndex", i);
            sliderLayout.a(textSliderView);
        }
        sliderLayout.setPresetTransformer(SliderLayout.b_2.Default);
        sliderLayout.setPresetIndicator(SliderLayout.a_2.Center_Bottom);
        sliderLayout.setCustomAnimation(new com.daimajia.slider.library.a.b_2());
        // Auto-advance interval in milliseconds: 4000 means a new slide every 4 seconds.
        sliderLayout.setDuration(4000);

        // assigning an event for grid view
        gridView.setOnItemClickListener(new HomeItemClickListener(this));

        //initializing the document list
        documents = TavIrAppHelper.getLastDocuments();

        //adding the list to the grid adapter
        gridView.setAdapter(new DocumentGridAdapter(gridView, TavIrAppHelper.getCurrentActivity(),this, r(), TavIrAppHelper.getApplication(), documents));


        return rootView;
    }
}
