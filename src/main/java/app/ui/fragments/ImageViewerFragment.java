package app.ui.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brirovel.ir.R;
import com.squareup.picasso.Picasso;

/**
 * Full-screen dialog that shows one image, given by URL before the dialog is shown, with a close
 * button.
 */
public class ImageViewerFragment extends DialogFragment {

	private String imageUrl;

	/**
	 * Must be called before the view is created, because onCreateView reads the URL only once.
	 */
	public void setImageUrl(String url) {
		imageUrl = url;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_image_viewer, container, false);
		// Picasso loads in the background, so the image can appear after the view has been
		// returned.
		Picasso.get().load(imageUrl).into((ImageView) view.findViewById(R.id.fullImageView));
		view.findViewById(R.id.closeImageView).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
		return view;
	}
}
