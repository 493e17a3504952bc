package com.anythink.expressad.reward.a;

import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.device.o;
import com.anythink.expressad.videocommon.cache2.i_2;

import java.util.List;

import strings.codec.StringDecoder;

// $FF: synthetic class
public final class c_2$3 implements Runnable {
   public final c_2 this$0;
   public final boolean val$a;
   public final WindVaneWebView val$b;
   public final com.anythink.expressad.foundation.d.c_2 val$c;
   public final List val$d;
   public final String val$e;
   public final com.anythink.expressad.videocommon.e.d_2 val$f;
   public final String val$g;

   public c_2$3(c_2 manager,
                boolean flag, WindVaneWebView webView, com.anythink.expressad.foundation.d.c_2 campaign,
                List list, String unitId, com.anythink.expressad.videocommon.e.d_2 config, String extraConfig) {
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
      o.a(StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYBLAcWAAc"),
            StringDecoder.decode("ls_zltT4mtH3lvnTm87OleHelefNldvSle7MU0ZG"));
      // val$c and its M() result must be non-null. c_2.b(this$0) is read when the task runs, not
      // when it was created.
      c_2.a(this.val$a, this.val$b, this.val$c.M().e(), this.val$c, this.val$d,
            i_2.a().c(this.val$c.M().e()), this.val$e, this.val$f, this.val$g, c_2.b(this.this$0));
   }
}
