/*
 * Shares a download link for this app. It builds a plain-text ACTION_SEND intent and shows it
 * through a system chooser. The subject is the appversion string. The body is Turkish for "TR" and
 * English otherwise, and it goes through Html.fromHtml so the anchor becomes a link. Both the href
 * and the visible link text are built from the settings activity's package name.
 */
package app.ui.fragments;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TavIrAppHelper;

class ShareAppClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            final Intent shareAppIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareAppIntent.setType("text/plain");
            shareAppIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
            		settingsFragment.activity.getString(R.string.appversion));
            if(TavIrAppHelper.getLanguage().equals("TR")){
            	shareAppIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(
                        "Northwind Yatırımcı İlişkileri Android \n\n\n" + "Uygulamasını indirmek için lütfen tıklayınız."+"\n" + "<a href=\"https://play.google.com/store/apps/details?id="+ settingsFragment.activity.getPackageName()+"\">" +
                        "https://play.google.com/store/apps/details?id="+ settingsFragment.activity.getPackageName()+"</a>"));
            }else{
            shareAppIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(
                    "Northwind Investor Relations Android \n\n\n" + "Please click the link to install application. \n" + "<a href=\"https://play.google.com/store/apps/details?id="+ settingsFragment.activity.getPackageName()+"\">" +
                    "https://play.google.com/store/apps/details?id="+ settingsFragment.activity.getPackageName()+"</a>"));
            }
            // createChooser shows a picker titled with the shareUs string each time, rather than
            // reusing a default app.
            settingsFragment.activity.startActivity(Intent.createChooser(shareAppIntent,
            		settingsFragment.activity.getString(R.string.shareUs)));
        }
        
        final SettingsFragment settingsFragment;

        ShareAppClickListener(SettingsFragment fragment)
        {
          settingsFragment = fragment;
        }
}
