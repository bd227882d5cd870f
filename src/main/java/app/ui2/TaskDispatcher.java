/*
 * Runs one action picked by type on two untyped objects, first and second, which each case casts
 * to the types it needs. Case 0 navigates from PreviewKeyboardFragment with args built from a
 * query. Case 1 finishes a JobService job. Case 2 applies a player playback-info update. Cases 3
 * to 5 forward media, audio and video events to listeners. Case 6 runs a task and reports its
 * failure. The remaining cases pass both objects to a static method of an InMobi or ironSource
 * class. Objects that do not match the chosen case's types make run throw ClassCastException.
 */
package app.ui2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import app.keyboard.FragmentExtKt;

import audio.AudioEventListener;
import kotlin.jvm.functions.Function0;
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage;
import com.pelsarix.drawing.letter.keyboard.data.model.Language;
import com.pelsarix.drawing.letter.keyboard.ui.fragment.PreviewKeyboardFragment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.A4_2;
import com.inmobi.media.J1_2;
import com.inmobi.media.Kb_2;
import com.inmobi.media.M6_2;
import com.inmobi.media.N1_2;
import com.inmobi.media.S9_2;
import com.inmobi.media.Y1_2;
import com.inmobi.media.b2_2;
import com.inmobi.media.h1_2;
import com.inmobi.media.i1_2;
import com.inmobi.media.j7_2;
import com.inmobi.media.k3_2;
import com.inmobi.media.o0_2;
import com.inmobi.media.p5_2;
import com.inmobi.media.u0_2;
import com.inmobi.media.v1_2;
import com.inmobi.media.w0_2;
import com.inmobi.media.y5_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.bp;
import com.ironsource.dp;
import com.ironsource.ft;
import com.ironsource.hk;
import com.ironsource.kt;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.xn;
import com.unity3d.mediation.LevelPlayAdInfo;
import decoder.DecoderCounters;
import executor.ReportingExecutor;
import player.InternalPlayer;
import player.MediaSourceList;
import player.MediaTimeline;
import player.PlaybackInfo;
import player.PlayerEngine;
import player.PlaylistTimeline;
import source.MediaPeriodId;
import source.MediaSource;
import util.Checks;
import util.Platform;
import video.VideoEventListener;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class TaskDispatcher implements Runnable {
   /**
    * Chooses the case in run; values above 28 or below 0 fall to the default LevelPlayNativeAd
    * branch.
    */
   public final int type;
   public final Object first;
   public final Object second;

   public TaskDispatcher(int type, Object first, Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      switch (type) {
         case 0:
            {
               PreviewKeyboardFragment fragment = (PreviewKeyboardFragment) this.first;
               String query = (String) this.second;
               int defaultIndex = PreviewKeyboardFragment.DEFAULT_INDEX;
               // An empty query marks the source as "List Category" and any other text as
               // "Trending". A null query fails here with NullPointerException.
               String source = query.length() == 0 ? "List Category" : "Trending";
               CategoryLanguage category = fragment.getCategoryLanguage();
               Language language = fragment.viewModel.getValue().getSelectedLanguage().getValue();
               String countryCode;
               // Falls back to the English country code when no language is selected or the
               // selected one has no country code. The assignment inside the condition keeps the
               // code only when both are non-null.
               if (language == null || (countryCode = language.getCountryCode()) == null) {
                  countryCode = Language.Companion.getEnglish().getCountryCode();
               }
               // The args are built from source, country code, category and query, in that order,
               // and passed as a bundle.
               FragmentExtKt.navigateSafely(fragment, 2131362088, new CreatePelsaRixFragmentArgs(source, countryCode, category, query).toBundle());
               return;
            }
         case 1:
            {
               JobService service = (JobInfoSchedulerService) this.first;
               JobParameters params = (JobParameters) this.second;
               int schedulerState = JobInfoSchedulerService.b;
               // Passing false for wantsReschedule tells the system the job is done and should not
               // be retried.
               service.jobFinished(params, false);
               return;
            }
         case 2:
            {
               PlayerEngine player = (PlayerEngine) this.first;
               InternalPlayer.PlaybackInfoUpdate update = (InternalPlayer.PlaybackInfoUpdate) this.second;
               // Acks are counted down. With 2 pending and an update carrying 1, one remains and
               // the update is not applied yet; only the update that brings the count to 0 is
               // applied.
               int remainingAcks = player.pendingOperationAcks -= update.operationAcks;
               boolean positionDiscontinuity = update.positionDiscontinuity;
               boolean discontinuity = true;
               // Discontinuity and play-when-ready reasons are recorded even while acks remain. A
               // reason from an earlier update therefore survives until the update that reaches
               // zero applies it.
               if (positionDiscontinuity) {
                  player.pendingDiscontinuityReason = update.discontinuityReason;
                  player.pendingDiscontinuity = true;
               }
               if (update.hasPlayWhenReadyChangeReason) {
                  player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
               }
               if (remainingAcks == 0) {
                  MediaTimeline timeline = update.playbackInfo.timeline;
                  // When the timeline goes from non-empty to empty, the masking window index is
                  // reset to -1 and its position to 0.
                  if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                     player.maskingWindowIndex = -1;
                     player.maskingWindowPositionMs = 0L;
                  }
                  if (!timeline.isEmpty()) {
                     List list = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                     // The new timeline is cast to PlaylistTimeline, and its child timelines map
                     // one-to-one, by index, onto the media source holders. A size mismatch fails
                     // checkState before any holder is changed.
                     Checks.checkState(list.size() == player.mediaSourceHolders.size());
                     for (int i = 0; i < list.size(); i++) {
                        ((PlayerEngine.MediaSourceHolder) player.mediaSourceHolders.get(i)).timeline = (MediaTimeline) list.get(i);
                     }
                  }
                  long positionUs;
                  if (player.pendingDiscontinuity) {
                     // A pending discontinuity is dropped when the update keeps the same period
                     // and its requested content position equals the current discontinuity start
                     // position.
                     if (update.playbackInfo.periodId.equals(player.playbackInfo.periodId) && update.playbackInfo.requestedContentPositionUs == player.playbackInfo.discontinuityStartPositionUs) {
                        discontinuity = false;
                     }
                     if (discontinuity) {
                        // Content positions in a non-empty timeline are shifted into window time.
                        // For example, a requested 5,000,000 us in a period whose
                        // positionInWindowUs is 1,000,000 gives 6,000,000 us. Ad periods and empty
                        // timelines keep the requested position as is.
                        if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                           PlaybackInfo playbackInfo = update.playbackInfo;
                           MediaPeriodId periodId = playbackInfo.periodId;
                           long requestedPositionUs = playbackInfo.requestedContentPositionUs;
                           Object periodUid = periodId.periodUid;
                           MediaTimeline.Period period = player.period;
                           // The player's shared period object is passed in here, and its
                           // positionInWindowUs is read on the next line.
                           timeline.getPeriodByUid(periodUid, period);
                           positionUs = requestedPositionUs + period.positionInWindowUs;
                        } else {
                           positionUs = update.playbackInfo.requestedContentPositionUs;
                        }
                     } else {
                        // Without a discontinuity, the position passed on is the fixed value
                        // -9223372036854775807L, that is Long.MIN_VALUE + 1.
                        positionUs = -9223372036854775807L;
                     }
                  } else {
                     positionUs = -9223372036854775807L;
                     discontinuity = false;
                  }
                  // Cleared before updatePlaybackInfo so the next update starts without a pending
                  // discontinuity. The recorded reasons are left as they are.
                  player.pendingDiscontinuity = false;
                  player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, discontinuity, player.pendingDiscontinuityReason, positionUs);
               }
               return;
            }
         case 3:
            {
               MediaSourceList.EventForwarder forwarder = (MediaSourceList.EventForwarder) this.first;
               Pair pair = (Pair) this.second;
               // Unpacks the pair into its Integer and PeriodId and hands both to the listener of
               // the MediaSourceList that owns this forwarder (this$0).
               forwarder.this$0.eventListener.onPeriodEvent((Integer) pair.first, (MediaSource.PeriodId) pair.second);
               return;
            }
         case 4:
            {
               AudioEventListener.Dispatcher dispatcher = (AudioEventListener.Dispatcher) this.first;
               DecoderCounters counters = (DecoderCounters) this.second;
               // Taking the counters' monitor makes their latest values visible on this thread.
               synchronized (counters) {}
               AudioEventListener listener = dispatcher.listener;
               int sdkInt = Platform.SDK_INT;
               listener.onAudioDisabled(counters);
               return;
            }
         case 5:
            {
               VideoEventListener.Dispatcher dispatcher = (VideoEventListener.Dispatcher) this.first;
               Exception error = (Exception) this.second;
               int sdkInt = Platform.SDK_INT;
               // The codec error is passed to the listener unchanged, on the thread that runs this
               // task.
               dispatcher.listener.onVideoCodecError(error);
               return;
            }
         case 6:
            {
               Runnable task = (Runnable) this.first;
               ReportingExecutor.ErrorCallback callback = (ReportingExecutor.ErrorCallback) this.second;
               // Only Exception is caught, so an Error from the task propagates without being
               // reported.
               try {
                  task.run();
                  return;
               } catch (Exception e) {
                  ((ReportingExecutor.DefaultErrorCallback) callback).this$0.reportException(e);
                  // The callback must be a DefaultErrorCallback, or the cast above throws
                  // ClassCastException in place of the task's exception. Rethrowing after the
                  // report lets the caller still see the failure.
                  throw e;
               }
            }
         case 7:
            // Cases 7 to 28 only cast first and second and pass them, in that order, to the static
            // method named in each case. Cases 11 and 15 take a Map with a String and an Integer
            // with a Context rather than library objects.
            InMobiBanner.a((InMobiBanner) this.first, (Function0) this.second);
            return;
         case 8:
            Kb_2.a((Kb_2) this.first, (InMobiAdRequestStatus) this.second);
            return;
         case 9:
            Kb_2.a((Kb_2) this.first, (AdMetaInfo) this.second);
            return;
         case 10:
            Kb_2.a((Kb_2) this.first, (h1_2) this.second);
            return;
         case 11:
            M6_2.a((Map) this.first, (String) this.second);
            return;
         case 12:
            Y1_2.a((N1_2) this.first, (A4_2) this.second);
            return;
         case 13:
            b2_2.a((b2_2) this.first, (ViewGroup) this.second);
            return;
         case 14:
            i1_2.a((i1_2) this.first, (AdMetaInfo) this.second);
            return;
         case 15:
            k3_2.a((Integer) this.first, (Context) this.second);
            return;
         case 16:
            o0_2.a((j7_2) this.first, (w0_2) this.second);
            return;
         case 17:
            p5_2.c((p5_2) this.first, (String) this.second);
            return;
         case 18:
            u0_2.b((w0_2) this.first, (WeakReference) this.second);
            return;
         case 19:
            v1_2.y((v1_2) this.first, (AdMetaInfo) this.second);
            return;
         case 20:
            w0_2.a((Context) this.first, (w0_2) this.second);
            return;
         case 21:
            w0_2.c((w0_2) this.first, (S9_2) this.second);
            return;
         case 22:
            y5_2.a((y5_2) this.first, (J1_2) this.second);
            return;
         case 23:
            InMobiSdk.c((SdkInitializationListener) this.first, (String) this.second);
            return;
         case 24:
            bp.c((bp) this.first, (IronSourceError) this.second);
            return;
         case 25:
            dp.c((dp) this.first, (IronSourceError) this.second);
            return;
         case 26:
            ft.b((ft) this.first, (String) this.second);
            return;
         case 27:
            hk.g((hk) this.first, (LevelPlayAdInfo) this.second);
            return;
         case 28:
            kt.h((kt) this.first, (xn[]) this.second);
            return;
         default:
            // Any type not matched above, including negative ones, lands here, so first must be a
            // LevelPlayNativeAd and second an IronSourceError.
            LevelPlayNativeAd.e((LevelPlayNativeAd) this.first, (IronSourceError) this.second);
            return;
      }
   }
}
