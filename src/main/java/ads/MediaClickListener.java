/*
 * Handles clicks on media views of an AdViewController, with the action fixed at construction.
 * Action 0 requests transient music audio focus on the video controller's context and then, unless
 * player.y is set, shows F_2 and sets player.p. Every other action forwards the click to the
 * owner's listener as c(1, view).
 */
package ads;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

public final class MediaClickListener implements View.OnClickListener
{
	
	public final int action;
	public final com.my.target.AdViewController owner;
	
	
	public MediaClickListener(com.my.target.AdViewController owner, int action)
	{
		this.action = action;
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view)
	{
		switch(this.action)
		{
			case 0:
			{
				com.my.target.VideoPlayerController player = this.owner.videoController;
				// The controller's reference is preferred; if it is empty or cleared, the clicked
				// view's context is used.
				Context context = player.v != null ? (Context) player.v.get() : null;
				if (context == null) context = view.getContext();
				AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
				if (audioManager != null) audioManager.requestAudioFocus(player.f, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
				if (!player.y)
				{
					// A player.s of 1 becomes 4 before the show; any other value is left as is.
					if (player.s == 1) player.s = 4;
					try
					{
						new com.my.target.F_2(player, context).show();
						player.p = true;
					}
					catch (Throwable e)
					{
						e.printStackTrace();
						MyTargetLog.error(null, "Unable to start video dialog! Check myTarget MediaAdView, maybe it was created with non-Activity context");
						player.q();
					}
				}
				break;
			}
			default:
			{
				((com.my.target.a0_2.a_2)this.owner.listener).c(1, view);
			}
				break;
		}
	}

}
