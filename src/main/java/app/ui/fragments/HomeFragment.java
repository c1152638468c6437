/*
 * Builds the home screen from two parts: an image slider filled from the homepage slider list, and
 * a grid of the latest documents. Each slide stores its list index in its bundle. onSliderClick
 * uses that index to open a WebViewFragment, either with the slide's link for external content or
 * with its description and name. The grid is bound to a DocumentGridAdapter, and
 * refreshGridAdapter lets other code redraw it on the UI thread through the static gridView
 * reference. Auto-cycling stops when the view is destroyed.
 */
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
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.brirovel.ir.R;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;
import com.brirovel.ir.models.HomepageSlider;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements BaseSliderView.OnSliderClickListener, ResultListener {

    private TAVIRApplication app;

    private ArrayList<Document> documents;
    int selectedPosition;

    /**
     * Static so that refreshGridAdapter can reach the grid of the most recently created view
     * without an instance.
     */
    static GridView gridView;

    private SliderLayout sliderLayout;

    private ArrayList<HomepageSlider> sliders;
    /**
     * Static; set from the slider list in each onCreateView and used as the loop bound when adding
     * slides.
     */
    private static int sliderCount;

    public static void refreshGridAdapter() {
        // The redraw is posted to the UI thread, so callers may run on any thread. If there is no
        // current activity, the refresh is skipped.
        Activity currentActivity = TavIrAppHelper.currentActivity;

        if (currentActivity != null) {
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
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
    public void onSliderClick(BaseSliderView slider) {
        if (sliders != null) {
            // The index comes from the slide's bundle, written when the slide was added. It
            // therefore lines up with the sliders list read in the same onCreateView.
            HomepageSlider curSlider = sliders.get(slider.getBundle().getInt("sliderIndex"));
            if (curSlider.getIsExternalContent()) {
                String url = curSlider.getLink();
                // A link of five characters or fewer counts as empty, and the click does nothing.
                if (url.length() <= 5) return;

                new WebViewFragment(true, curSlider.getLink(), true, "").show(this.getFragmentManager(),"WebView Fragment");
            }
            else {
                // Internal content passes the slide's description and name instead of a link.
                new WebViewFragment(false, curSlider.getDescription(), true, curSlider.getName()).show(this.getFragmentManager(),"WebView Fragment");
            }

        }
    }

    @Override
    public void onResult(ProgressTask progressTask, int result) {

    }

    @Override
    public void onDestroyView() {
        // Stops automatic slide cycling so it does not keep running once the view is gone.
        if (sliderLayout != null) sliderLayout.stopAutoCycle();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_homepage, container, false);
        sliders = TavIrAppHelper.getHomepageSliders();
        // A null list shows no slides.
        sliderCount = sliders != null ? sliders.size() : 0;
        app = (TAVIRApplication) this.getActivity().getApplication();
        sliderLayout = rootView.findViewById(R.id.slider);

        gridView = rootView.findViewById(R.id.gridView);

        //init variables
        selectedPosition = -1;
        KapDisclosureAdapter.selectedDocument = null;

        // Example: three sliders give slides carrying sliderIndex 0, 1 and 2, matching their
        // positions in sliders.
        for (int i = 0; i < sliderCount; i++) {
            TextSliderView textSliderView = new TextSliderView(this.getActivity());
            // set up the slide
            textSliderView.description("");
            textSliderView.image(sliders.get(i).getPictureUrl());
            textSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
            textSliderView.setOnSliderClickListener(this);
            // keep the slider index for click handling
            textSliderView.getBundle().putInt("sliderIndex", i);
            sliderLayout.addSlider(textSliderView);
        }
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomAnimation(new com.daimajia.slider.library.Animations.DescriptionAnimation());
        // 4000 ms between automatic slide changes.
        sliderLayout.setDuration(4000);

        // assigning an event for grid view
        gridView.setOnItemClickListener(new HomeItemClickListener(this));

        //initializing the document list
        documents = TavIrAppHelper.getLastDocuments();

        //adding the list to the grid adapter
        gridView.setAdapter(new DocumentGridAdapter(gridView, TavIrAppHelper.getCurrentActivity(),this, getFragmentManager(), TavIrAppHelper.getApplication(), documents));


        return rootView;
    }
}
