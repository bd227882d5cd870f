/*
 * Handles a click on the ad's choices control for its owner. It acts only when the owner's banner
 * has AdChoices data. It shows the controller's menu when both a controller and a live Activity
 * exist, and otherwise passes owner.g and adChoices.b to LinkOpener.open.
 */
package ads;

import ad.session.LinkOpener;

import android.app.Activity;
import android.view.View;

public final class CtaClickListener implements View.OnClickListener
{
	
	public final com.my.target.U_2 owner;
	
	
	public CtaClickListener(com.my.target.U_2 owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view)
	{
		AdBanner banner;
		com.my.target.AdChoices adChoices;
		com.my.target.AdChoicesMenuController controller;
		
		// Nothing happens while the menu is already showing
		if (
			(banner = this.owner.p) != null &&
			(adChoices = banner.adChoices) != null &&
			((controller = this.owner.m) == null || !controller.isShowing())
		)
		{
			Activity activity = (Activity) this.owner.f.get();
			
			// If the Activity has been released or no controller exists, the link fallback runs
			// instead of the menu.
			if (controller != null && activity != null)
			{
				controller.show(activity);
			}
			else
			{
				LinkOpener.open(this.owner.g, adChoices.b, null, null, null);
			}
		}
	}
	
}
