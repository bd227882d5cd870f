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
		com.my.target.f_2 videoData;
		com.my.target.p_2 controller;
		
		// Nothing happens while the menu is already showing
		if (
			(banner = this.owner.p) != null &&
			(videoData = banner.adMedia) != null &&
			((controller = this.owner.m) == null || !controller.d())
		)
		{
			// If there is no controller or no activity, the link stored on the media is opened
			// directly.
			Activity activity = (Activity) this.owner.f.get();
			
			if (controller != null && activity != null)
			{
				controller.b(activity);
			}
			else
			{
				LinkOpener.open(this.owner.g, videoData.b, null, null, null);
			}
		}
	}
	
}
