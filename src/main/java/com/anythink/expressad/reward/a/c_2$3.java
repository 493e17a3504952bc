/*
 * A Runnable that holds a resource manager, a flag, a web view, a campaign, a list, two strings
 * and a video config, all fixed at construction. Each run hands them to the manager's static
 * default sub-template preload. It also passes the campaign's reward template URL, the cached path
 * that the video cache singleton returns for that URL, and the manager's busy state.
 */
package com.anythink.expressad.reward.a;

import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.device.o;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.reward.control.RewardCampaignsResourceManager;
import com.anythink.expressad.videocommon.cache2.VideoCacheManager;
import com.anythink.expressad.videocommon.setting.VideoConfig;

import java.util.List;

import strings.codec.StringDecoder;

// $FF: synthetic class
public final class c_2$3 implements Runnable {
   /**
    * The owning manager; it is used only to read the busy state at run time.
    */
   public final RewardCampaignsResourceManager this$0;
   public final boolean val$a;
   public final WindVaneWebView val$b;
   public final CampaignInfo val$c;
   public final List val$d;
   public final String val$e;
   public final VideoConfig val$f;
   public final String val$g;

   /**
    * Stores every argument as given, with no checks, so a null campaign fails only when run()
    * dereferences it.
    */
   public c_2$3(RewardCampaignsResourceManager manager,
                boolean flag, WindVaneWebView webView, CampaignInfo campaign,
                List list, String unitId, VideoConfig config, String extraConfig) {
      this.this$0 = manager;
      this.val$a = flag;
      this.val$b = webView;
      this.val$c = campaign;
      this.val$d = list;
      this.val$e = unitId;
      this.val$f = config;
      this.val$g = extraConfig;
   }

   @Override
   public final void run() {
      // The preload further down gets the template URL twice, once directly and once as the cache
      // lookup key, so both arguments always refer to the same template.
      o.a(StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYBLAcWAAc"),
            StringDecoder.decode("ls_zltT4mtH3lvnTm87OleHelefNldvSle7MU0ZG"));
      // val$c and its reward template must be non-null. isBusy(this$0) is read when the task runs, not
      // when it was created.
      RewardCampaignsResourceManager.preloadDefaultSubTemplate(this.val$a, this.val$b, this.val$c.getRewardTemplate().getTemplateUrl(), this.val$c, this.val$d,
            VideoCacheManager.getInstance().getCachedPath(this.val$c.getRewardTemplate().getTemplateUrl()), this.val$e, this.val$f, this.val$g, RewardCampaignsResourceManager.isBusy(this.this$0));
   }
}
