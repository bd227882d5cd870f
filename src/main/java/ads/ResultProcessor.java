/*
 * Prepares a parsed ad response before it is delivered. filterResult passes a creative to
 * processResult, or checks for mediated ads when there is none, and reports an error when neither
 * succeeds. processResult gathers each image that a banner, HTML or video creative refers to and
 * starts one X_2 load with the config priority and the slot id. For HTML creatives it first uses
 * findBestSize to pick one portrait and one landscape image for the device display.
 */
package ads;

import android.content.Context;
import android.graphics.Point;

import java.util.ArrayList;

public final class ResultProcessor extends MyTargetLog
{
	/**
	 * Returns the image with the largest area when scaled to fit the display. On a 1080x1920
	 * display (ratio 0.5625), 720x1280 scores 1280*0.5625*1280 = 921600, while 2000x1000 (ratio 2)
	 * is width-bound and scores 1080*(1080/2) = 583200, so 720x1280 wins.
	 */
	public static media.BannerImageHolder findBestSize(int displayWidth, int displayHeight, ArrayList<media.BannerImageHolder> imageHolders)
	{
		media.BannerImageHolder bestImageHolder = null;
		float bestSquare = 0.0f;
		
		int count = imageHolders.size();
		// An empty list, a zero display side, or no image with positive width and height all yield
		// null.
		if (count == 0) return null;
		
		if ((displayHeight == 0) || (displayWidth == 0))
		{
			MyTargetLog.warn(null, "InterstitialAdResultProcessor: Display size is zero");
			return null;
		}
		
		float displayRatio = (float)displayWidth / displayHeight;
		for (media.BannerImageHolder imgHolder : imageHolders)
		{
			int width = imgHolder.width;
			int height = imgHolder.height;
			
			if (width > 0 && height > 0)
			{
				float ratio = (float)width / height;
				float square;
				
				// An image wider in ratio than the display is limited by width, and any other
				// image by height; the limit is capped at the image's own size, so small images
				// are not scaled up.
				if (displayRatio < ratio)
				{
					square = Math.min(width, displayWidth);
					square = square * (square / ratio);
				}
				else
				{
					square = Math.min(height, displayHeight);
					square = (square * ratio) * square;
				}
				
				// Every candidate is compared, so the order of the list does not matter
				if (square > bestSquare)
				{
					bestImageHolder = imgHolder;
					bestSquare = square;
				}
			}
		}
		
		return bestImageHolder;
	}
	
	/**
	 * Returns false only when a required banner's playable video has no url, when an HTML creative
	 * selects no image with a URL, or when the creative type is not handled here.
	 */
	public static boolean processResult(Context context, AdConfig config, AdCreative creative)
	{
		if (creative instanceof BannerData)
		{
			BannerData bannerData = (BannerData) creative;
			ArrayList<media.BannerImageHolder> imageHolders = new ArrayList<>();
			media.BannerImageHolder imageHolder;
			
			BannerExtras bannerExtras = bannerData.videoBanner;
			if(bannerExtras != null)
			{
				if ((imageHolder = bannerExtras.image) != null)
				{
					imageHolders.add(imageHolder);
				}
				
				// Only a playable video size is prefetched, and its url is checked after
				// a(context) returns.
				media.VideoMediaSize videoSources = (media.VideoMediaSize)bannerExtras.videoSize;
				if (videoSources != null && videoSources.playable)
				{
					ArrayList<media.VideoMediaSize> videoSizeList = new ArrayList<>();
					videoSizeList.add(videoSources);
					
					com.my.target.x0_2 videoPrefetcher = new com.my.target.x0_2(videoSizeList);
					videoPrefetcher.a(context);
					
					if (videoSources.url == null && bannerData.required) return false;
				}
			}
			
			if ((imageHolder = bannerData.mainImage) != null)
			{
				imageHolders.add(imageHolder);
			}
			
			if ((imageHolder = bannerData.secondaryImage) != null)
			{
				imageHolders.add(imageHolder);
			}
			
			if ((imageHolder = bannerData.logo) != null)
			{
				imageHolders.add(imageHolder);
			}
			
			if ((imageHolder = bannerData.footerImage) != null)
			{
				imageHolders.add(imageHolder);
			}
			
			com.my.target.AdChoices mediaCard;
			if ((mediaCard = bannerData.adMedia) != null)
			{
				imageHolders.add(mediaCard.a);
			}
			
			if ((imageHolder = bannerData.adBanner.landingUrl) != null)
			{
				imageHolders.add(imageHolder);
			}
			
			ArrayList<PromoBanner> bannerList = bannerData.promoBanners;
			// The promo banner list must not be null.
			if(!bannerList.isEmpty())
			{
				for(PromoBanner promoBanner : bannerList)
				{
					if ((imageHolder = promoBanner.image) != null)
					{
						imageHolders.add(imageHolder);
					}
				}
			}
			
			AdCreative adCreative = bannerData.nextCreative;
			// A following creative that fails processing is dropped from the chain, and this
			// banner still succeeds.
			if(adCreative != null && !processResult(context, config, adCreative))
			{
				bannerData.nextCreative = null;
			}
			
			if (imageHolders.size() > 0)
			{
				com.my.target.X_2 imageLoader = new com.my.target.X_2(imageHolders);
				imageLoader.c = config.priority;
				imageLoader.d = bannerData.slotId;
				imageLoader.c(context);
			}
		}
		else if (creative instanceof HtmlCreative)
		{
			HtmlCreative htmlData = (HtmlCreative) creative;
			ArrayList<media.BannerImageHolder> imageHolders = new ArrayList<>();
			media.BannerImageHolder selectedPortrait;
			media.BannerImageHolder selectedLandscape;
			media.BannerImageHolder imageHolder;
			
			Point point = UiUtils.getDisplaySize(context);
			
			// Portrait takes the shorter display side as width and landscape the longer, so both
			// picks are the same in either device orientation.
			ArrayList<media.BannerImageHolder> portraitImages = new ArrayList<>(htmlData.portraitImages);
			if ((selectedPortrait = findBestSize(
				Math.min(point.x, point.y),
				Math.max(point.x, point.y),
				portraitImages
			)) != null)
			{
				imageHolders.add(selectedPortrait);
				htmlData.selectedPortrait = selectedPortrait;
			}
			
			ArrayList<media.BannerImageHolder> landscapeImages = new ArrayList<>(htmlData.landscapeImages);
			if ((selectedLandscape = findBestSize(
				Math.max(point.x, point.y),
				Math.min(point.x, point.y),
				landscapeImages
			)) != null)
			{
				imageHolders.add(selectedLandscape);
				htmlData.selectedLandscape = selectedLandscape;
			}
			
			// The logo is loaded only when at least one orientation image was chosen.
			if (selectedLandscape != null || selectedPortrait != null)
			{
				if ((imageHolder = htmlData.logo) != null)
				{
					imageHolders.add(imageHolder);
				}
			}
			
			com.my.target.AdChoices mediaCard;
			if ((mediaCard = htmlData.adMedia) != null)
			{
				imageHolders.add(mediaCard.a);
			}
			
			if (imageHolders.size() > 0)
			{
				com.my.target.X_2 imageLoader = new com.my.target.X_2(imageHolders);
				imageLoader.c = config.priority;
				imageLoader.d = htmlData.slotId;
				imageLoader.c(context);
				
				// The URL check runs after the load call, so success needs a chosen image with a
				// URL at that point.
				if ((selectedPortrait != null && selectedPortrait.getUrl() != null) || (selectedLandscape != null && selectedLandscape.getUrl() != null))
				{
					return true;
				}
				else return false;
			}
			else return false;
		}
		else if (creative instanceof VideoCreative)
		{
			VideoCreative videoCreative = (VideoCreative) creative;
			
			ArrayList<media.BannerImageHolder> imageHolders = new ArrayList<>();
			
			com.my.target.AdChoices mediaCard;
			if ((mediaCard = videoCreative.adMedia) != null)
			{
				imageHolders.add(mediaCard.a);
			}
			
			media.BannerImageHolder imageHolder;
			if ((imageHolder = videoCreative.logo) != null)
			{
				imageHolders.add(imageHolder);
			}
			
			// Unlike the other branches, the load starts even when the list is empty.
			com.my.target.X_2 imageLoader = new com.my.target.X_2(imageHolders);
			imageLoader.c = config.priority;
			imageLoader.d = videoCreative.slotId;
			imageLoader.c(context);
		}
		else return false;
		
		return true;
	}
	
	
	/**
	 * Returns the response unchanged on success, or reports PROCESSING_FAILED or NO_ADS and
	 * returns null.
	 */
	@Override
	public final AdResponse filterResult(AdResponse adResponse, AdConfig config, error.ErrorReporter errorReporter, Context context)
	{
		AdError error;
		AdResult result = (AdResult) adResponse;
		AdCreative creative = result.creative;
		
		if (creative != null)
		{
			if (processResult(context, config, creative))
			{
				return result;
			}
			else
			{
				error = AdError.PROCESSING_FAILED;
			}
		}
		else
		{
			mediation.MediationResult mediationResult = result.mediationResult;
			if ((mediationResult == null) || mediationResult.ads.isEmpty())
			{
				error = AdError.NO_ADS;
			} else return result;
		}
		
		errorReporter.report(error);
		return null;
	}
	
	public ResultProcessor()
	{
		super(0);
	}
}
