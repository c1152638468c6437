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

/**
 * Shows contact details in a web view and a map with a single marker. Tapping the marker hands off
 * to an external map app.
 */
public class ContactInvestorFragment extends BaseFragment implements com.google.android.gms.maps.c_2.b_2, com.google.android.gms.maps.e_2 {

	private TAVIRApplication app;

	@Override
	public void N() {
		super.N();
	}

	@Override
	public void P() {
		super.P();
	}

	@Override
	public void S() {
		super.S();
	}

	private static Activity activity;
	private SupportMapFragment mapFragment;
	private LatLng location = new LatLng(41.1041163, 28.9865085);

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_contact_investor, container, false);

		this.app = (TAVIRApplication) this.f().getApplication();
		// Kept in a static field, so the last created instance's activity is the one stored.
		activity = f();

		TextView header = (TextView) rootView.findViewById(R.id.headerTitleTextView);
		WebView contentWebView = (WebView) rootView.findViewById(R.id.contentWebView);

		// Opening this page clears the disclosure list's shared selection.
		KapDisclosureAdapter.selectedDocument = null;
		header.setText(TavIrAppHelper.getLanguage().equals("TR") ? "Yat\u0131r\u0131mc\u0131 \u0130li\u015fkileri ile \u0130leti\u015fim" : "Contact Investor Relations");

		contentWebView.getSettings().setJavaScriptEnabled(true);

		if (TavIrAppHelper.getLanguage().equals("TR")) {
			contentWebView.loadUrl("http://investors.example/api/contactTR");
		} else {
			contentWebView.loadUrl("http://investors.example/api/contactEN");
		}
		contentWebView.setVisibility(View.VISIBLE);
		mapFragment = (SupportMapFragment) l().a(R.id.map);
		// The map fragment is looked up through l() rather than from rootView, so it must already
		// be reachable there by R.id.map.
		mapFragment.a((com.google.android.gms.maps.e_2) ContactInvestorFragment.this);

		return rootView;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void a(com.google.android.gms.maps.c_2 googleMap) {
		googleMap.a(false);
		// Jumps straight to zoom 16, then animates out to 13 over 2000 ms.
		googleMap.a(com.google.android.gms.maps.b_2.a(location, 16f));
		googleMap.a(com.google.android.gms.maps.b_2.a(13.0F), 2000, null);
		googleMap.a(this);
		com.google.android.gms.maps.model.d_2 markerOptions = new com.google.android.gms.maps.model.d_2();

		markerOptions.a(location);
		markerOptions.a(TavIrAppHelper.getLanguage().equals("TR") ? "Contoso Grubu" : "Contoso Group");
		markerOptions.a(com.google.android.gms.maps.model.b_2.a(R.drawable.phone_map_marker));

		googleMap.a(markerOptions);

	}

	@Override
	public void a(com.google.android.gms.maps.model.c_2 marker) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		TavIrAppHelper.getLanguage().equals("TR");
		intent.setData(Uri.parse("geo:" + location.latitude + "," + location.longitude + "?q=" + Uri.encode(String.valueOf(location.latitude) + "," + String.valueOf(location.longitude)) + "&z=16"));

		// Only starts the intent when some activity can handle it, so the call does not throw when
		// no map app exists.
		if (intent.resolveActivity(f().getPackageManager()) != null) {
			a(intent);
		}

	}
}
