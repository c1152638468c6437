/*
 * Shows the investor relations contact screen. onCreateView inflates the layout, sets the header,
 * loads a contact page for the current language into a JavaScript-enabled WebView, and then asks
 * the child map fragment for its map with this fragment as the callback. When the map is ready,
 * onMapReady centres it on the fixed location, animates the zoom, adds one marker and registers
 * this fragment for marker clicks. A marker click builds a geo URI from the same location and
 * hands it to any app that can view it. A language of "TR" selects the Turkish texts and page; any
 * other value selects English.
 */
package app.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import app.ui.adapters.KapDisclosureAdapter;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.brirovel.ir.R;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;

public class ContactInvestorFragment extends BaseFragment implements com.google.android.gms.maps.GoogleMap.OnMarkerClickListener, com.google.android.gms.maps.OnMapReadyCallback {

	private TAVIRApplication app;

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Static, so every instance shares it and each onCreateView overwrites it with its own
	 * activity.
	 */
	private static Activity activity;
	private SupportMapFragment mapFragment;
	/**
	 * The one position used for the first camera view, the marker and the geo URI built in
	 * onMarkerClick.
	 */
	private LatLng location = new LatLng(41.1041163, 28.9865085);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_contact_investor, container, false);

		this.app = (TAVIRApplication) this.getActivity().getApplication();
		activity = getActivity();

		TextView header = rootView.findViewById(R.id.headerTitleTextView);
		WebView contentWebView = rootView.findViewById(R.id.contentWebView);

		// Clears the static selection in KapDisclosureAdapter, so a document picked on another
		// screen does not carry over here.
		KapDisclosureAdapter.selectedDocument = null;
		header.setText(TavIrAppHelper.getLanguage().equals("TR") ? "Yat\u0131r\u0131mc\u0131 \u0130li\u015fkileri ile \u0130leti\u015fim" : "Contact Investor Relations");

		contentWebView.getSettings().setJavaScriptEnabled(true);

		if (TavIrAppHelper.getLanguage().equals("TR")) {
			contentWebView.loadUrl("http://investors.example/api/contactTR");
		} else {
			contentWebView.loadUrl("http://investors.example/api/contactEN");
		}
		contentWebView.setVisibility(View.VISIBLE);
		mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
		// The map fragment is looked up through getChildFragmentManager() rather than from rootView, so it must already
		// be reachable there by R.id.map.
		mapFragment.getMapAsync((com.google.android.gms.maps.OnMapReadyCallback) ContactInvestorFragment.this);

		return rootView;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
		googleMap.a(false);
		// Jumps straight to zoom 16 on the location, then animates out to zoom 13 over 2000 ms,
		// starting from the view the jump just set.
		googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(location, 16f));
		googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(13.0F), 2000, null);
		googleMap.setOnMarkerClickListener(this);
		com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();

		markerOptions.position(location);
		markerOptions.title(TavIrAppHelper.getLanguage().equals("TR") ? "Contoso Grubu" : "Contoso Group");
		markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.phone_map_marker));

		googleMap.addMarker(markerOptions);

	}

	@Override
	public void onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		TavIrAppHelper.getLanguage().equals("TR");
		// For a location (a, b) this gives geo:a,b?q=a%2Cb&z=16, because Uri.encode escapes the
		// comma in the query part.
		intent.setData(Uri.parse("geo:" + location.latitude + "," + location.longitude + "?q=" + Uri.encode(String.valueOf(location.latitude) + "," + String.valueOf(location.longitude)) + "&z=16"));

		// When no app handles the intent, resolveActivity returns null and the click does nothing,
		// rather than startActivity throwing ActivityNotFoundException.
		if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
			startActivity(intent);
		}

	}
}
