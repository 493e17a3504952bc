/*
 * Keeps one load's ad-source candidates in queues and hands them out under one of two modes,
 * gating each handout on price and on show counters. The constructor copies loadRecord.d into f
 * and n, moves items whose l() is 8 into h, and reads the mode c, the rank b, the cap d and e from
 * loadRecord.c. h() and b(int) take candidates out of f or h, while a(int,int) and a(int) move the
 * counters that b(int) checks. Price gates compare against the entry at rank b in o, which b(ah)
 * fills. a(ah) keeps n sorted and rewrites neighbouring q prices, and a(e_2, ah) notifies ranked
 * items priced below their rank.
 */
package com.anythink.core.common.l;

import android.content.Context;

import com.anythink.core.common.ad.ah;
import com.anythink.core.common.ad.ak;
import com.anythink.core.common.ad.m;
import com.anythink.core.common.ad.r;
import com.anythink.core.common.w;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import strings.codec.StringDecoder;

/**
 * 广告源队列
 * <p>
 * 维护可用列表 f、竞价列表 g、溢出列表 h（l() 为 8 的源在构造时拆入 h），
 * 展示计数（i / j / k / l），以及按 ecpm 降序排列的两个视图 n 与 o。
 * 策略标量（c / b / d / e）与 m 在构造时从 g_2 读取。
 */
public final class f_2 {

    // 日志标签
    public static final String a = com.anythink.core.common.h_2.class.getSimpleName();
    /**
     * Mode 1 hands out single items up to the cap d, and mode 2 hands out groups of equal-ecpm
     * items. Any other value makes h() return null and b(int) return an empty list for f.
     */
    public int c = 1;

    // 展示计数器
    public volatile int i = 0;
    /**
     * j counts shows whose type is not 2, k counts shows of type 2, and i is their running sum.
     */
    public volatile int j = 0;
    public volatile int k = 0;
    /**
     * l is the number of items in the last mode-2 group still outstanding; b(int) blocks new
     * groups until a(int) brings it back to 0.
     */
    public volatile int l = 0;

    /**
     * Price at rank b in o, falling back to the last entry when o is shorter than b.
     */
    private double i() {
        return a(false);
    }

    /**
     * Price at rank b in o, but 0 when o holds fewer than b entries, so any positive ecpm beats
     * it.
     */
    private double j() {
        return a(true);
    }

    // 三个列表
    public List<ah> f = Collections.synchronizedList(new ArrayList<ah>(5));
    public List<ah> g = Collections.synchronizedList(new ArrayList<ah>(5));
    /**
     * Holds the items whose l() is 8, split out of f at construction; only b(2) hands them out.
     */
    public List<ah> h = Collections.synchronizedList(new ArrayList<ah>(2));

    // 列表访问
    public final List<ah> a() {
        return f;
    }

    public final List<ah> b() {
        return g;
    }

    public final List<ah> c() {
        return h;
    }

    public final int d() {
        return i;
    }

    public final int e() {
        return j;
    }

    public final int f() {
        return k;
    }

    // 构造时传入的策略信息
    public final ak g() {
        return m;
    }

    // type1 / type2 两档出口
    public final List<ah> h() {
        // Mode 1 returns the first min(d, f.size()) items at once without a price check: with d=3
        // and five items in f it returns the first three. Mode 2 defers to b(1).
        List<ah> result = null;
        if (c == 1) {
            result = new ArrayList<>();
            int realCount = Math.min(d, f.size());
            for (int i = 0; i < realCount; i += 1) {
                result.add(f.get(i));
            }
        } else if (c == 2) {
            result = b(1);
        }
        // 调度信息：仅构造，未输出
        new StringBuilder(StringDecoder.decode("AAcSAQcnHCEWAgYWAAc-FhcaEgcaHB0yF0lTHiEWAgYWAAc9Bh4nCgMWSVM"))
                .append(c)
                .append(StringDecoder.decode("X1MdFhYXIRYCBhYABz0GHklT"))
                .append(result != null ? result.size() : 0)
                .append(StringDecoder.decode("X1MFEh8aFzASEBsWPQYeSVM"))
                .append(b)
                .append(StringDecoder.decode("X1MeJBIaBxodFDUaHx8nGh4WSVM"))
                .append(e);
        // 从 f 中移除已取出的候选
        if (result != null && result.size() > 0) {
            // Removing them ensures a later call never returns the same candidates again.
            f.removeAll(result);
        }
        return result;
    }

    /**
     * 以分隔符拼接列表中各项 c() 的值
     */
    public static String a(List<ah> bids) {
        // An empty list yields an empty string; otherwise the decoded separator goes between
        // consecutive values.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bids.size(); i++) {
            if (i > 0) {
                sb.append(StringDecoder.decode("Xw"));
            }
            sb.append(bids.get(i).c());
        }
        return sb.toString();
    }

    /**
     * 出队
     * type == 2 时取 h 的首项；
     * 其余从 f 中按 mode 取出：mode 1 取首项，mode 2 取与首项 ecpm 相同的全部项。
     * 取出的项会从来源列表中移除。
     */
    public final List<ah> b(int type) {
        // Type 2 takes the head of h regardless of price, mode or counters.
        List<ah> input = type == 2 ? h : f;
        List<ah> result = new ArrayList<ah>();
        if (input != null && input.size() != 0) {
            ah top = input.get(0);

            if (type == 2) {
                result.add(top);
            } else {
                // 首项 ecpm 是否高于 o 中第 b 位的价格
                boolean isBeatingCap = com.anythink.core.common.k.g_2.a(top) > j();

                if (c == 1) {
                    // j 尚未达到 d 且首项价格足够时才取出
                    final boolean beatCap = j < d;
                    // Mode 1 needs j below d and the head's ecpm strictly above j(). Since j() is
                    // 0 while o has fewer than b entries, with b=2 and one entry in o any positive
                    // ecpm passes.
                    if (beatCap && isBeatingCap) {
                        result.add(top);
                    } else {
                        new StringBuilder(StringDecoder.decode("FBYHPRYLByEWAgYWAAc_GgAHX1MaAD8WAAAnGxYdPhILIRYCBhYABz0GHklT"))
                                .append(beatCap)
                                .append(StringDecoder.decode("X1MaADYLEBYWFzASEBsWIwEaEBY"))
                                .append(isBeatingCap);
                    }
                } else if (c == 2) {
                    // 仅在 l 为 0 且首项价格足够时取出
                    if (l != 0 || !isBeatingCap) {
                        // While an earlier group is outstanding, or the head is too cheap, a fresh
                        // empty list comes back and f is left unchanged.
                        new StringBuilder(StringDecoder.decode("FBYHPRYLByEWAgYWAAc_GgAHSVMnGxZTHQYeERYBUxwVUxIXUwAcBgEQFgBTBBoHG1MHGxZTABIeFlMDARoQFlMHGxIHUxcaF1MdHAdTARYHBgEdUwEWAAYfBwBJUw"))
                                .append(l);
                        return new ArrayList<ah>();
                    }
                    // 取出与首项 ecpm 相同的全部项
                    final double topCpm = com.anythink.core.common.k.g_2.a(top);
                    int size = input.size();
                    // The whole list is scanned, so items matching the head's ecpm exactly are
                    // gathered wherever they sit, not only the leading run.
                    for (int i = 0; i < size; i++) {
                        ah bid = input.get(i);
                        if (com.anythink.core.common.k.g_2.a(bid) == topCpm) {
                            result.add(bid);
                        }
                    }
                    // For example, three items tied at 5.0 set l to 3, and three a(1) calls are
                    // needed before the next group can be released.
                    l = result.size();
                    new StringBuilder(StringDecoder.decode("FBYHPRYLByEWAgYWAAc_GgAHSVMAEh4WUwMBGhAWX1MdFhYXUwEWAgYWAAdTHQYeSVM"))
                            .append(l);
                }
            }

            // 从来源列表中移除已取出的候选
            if (result.size() > 0) {
                // removeAll drops every element equal to a taken item, so duplicates go as well.
                input.removeAll(result);
            }
        }
        return result;
    }

    // ========================================
    // 价格比较
    // ========================================
    /**
     * bid 的 ecpm 是否同时高于 o 中第 b 位的价格，
     * 以及 g 中第一个 ecpm 高于它的活跃项的 ecpm（没有则为 0）
     */
    public final boolean c(ah bid) {
        // Because the loop stops at the first active g item priced above the bid, the result is
        // true only when no active g item outbids it and its ecpm exceeds j().
        double bidEcpm = com.anythink.core.common.k.g_2.a(bid);
        double biddingThreshold = j();
        double highestBiddingEcpm = 0;
        // Iterating a synchronized list requires holding its lock to avoid concurrent modification
        // during the walk.
        synchronized (g) {
            Iterator<ah> it = g.iterator();
            while (it.hasNext()) {
                ah b = it.next();
                double ecpm = com.anythink.core.common.k.g_2.a(b);
                if (b.j() && ecpm > com.anythink.core.common.k.g_2.a(bid)) {
                    highestBiddingEcpm = ecpm;
                    break;
                }
            }
        }
        if ((bidEcpm > highestBiddingEcpm) && (bidEcpm > biddingThreshold)) {
            return true;
        } else {
            return false;
        }
    }

    // ========================================
    // 展示计数
    // ========================================

    /**
     * 展示计数
     *
     * @param count 本次展示条数
     * @param type  为 2 时计入 k，否则计入 j
     */
    public final void a(int count, int type) {
        // 总数
        i = i + count;
        // Type 2 goes to k and every other type to j, so i always equals j + k plus whatever each
        // held before.
        if (type != 2) {
            j = j + count;
        } else {
            k = k + count;
        }
    }

    /**
     * mode 为 2 且 type 为 1 时 l 减一
     */
    public final void a(int type) {
        // Only a type-1 event in mode 2 releases a slot of the current group; other calls leave l
        // unchanged.
        if (c == 2 && type == 1) {
            l = l - 1;
        }
    }

    // ========================================
    // 排序视图
    // ========================================

    // 按 ecpm 降序
    public List<ah> n;

    /**
     * d caps j for mode-1 handouts in b(int) and sets the batch size in h().
     */
    public int d = 0;
    public long e = 0;
    public ak m = null;
    /**
     * b is the 1-based rank in o whose ecpm serves as the price threshold.
     */
    public final int b;

    // 按 ecpm 降序
    public List<ah> o;

    /**
     * 将 bid 按 ecpm 降序插入 n，并更新相邻项的价格
     */
    public final void a(ah bid) {
        synchronized (n) {
            if (n != null) {
                if (n.size() == 0) {
                    n.add(bid);
                    a(bid, 0, null);
                    return;
                }
                // Insertion goes before the first strictly cheaper item, so ties land after
                // existing equals: with prices 9, 5, 5 a new 5 goes to index 3.
                for (int i = 0; i < n.size(); i++) {
                    ah other = n.get(i);
                    if (com.anythink.core.common.k.g_2.a(bid) > com.anythink.core.common.k.g_2.a(other)) {
                        n.add(i, bid);
                        a(bid, i, other);
                        return;
                    }
                }
                n.add(bid);
                a(bid, n.size() - 1, null);
            }
        }
    }

    /**
     * 按插入位置更新 bid 与其前一项的 N().q
     */
    private void a(ah bid, int position, ah prev) {
        // An active bid's q becomes the ecpm of the item passed as prev, which is the one now
        // following it, or its own ecpm when it is last. The item just ahead gets the bid's ecpm:
        // inserting 6 into 9, 4 gives 6 a q of 4 and 9 a q of 6.
        if (bid.j()) {
            m offer = bid.N();
            if (offer != null) {
                if (prev != null) {
                    offer.q = com.anythink.core.common.k.g_2.a(prev);
                } else {
                    offer.q = com.anythink.core.common.k.g_2.a(bid);
                }
            }
        }
        if (position > 0) {
            ah prevBid = n.get(position - 1);
            if (prevBid.j()) {
                m prevOffer = prevBid.N();
                if (prevOffer != null) {
                    prevOffer.q = com.anythink.core.common.k.g_2.a(bid);
                }
            }
        }
    }

    // ========================================
    // o（价格降序）
    // ========================================
    /**
     * 将 bid 按 ecpm 降序插入 o
     */
    public final void b(ah bid) {
        synchronized (o) {
            if (o.size() == 0) {
                o.add(bid);
            } else {
                double bidEcpm = com.anythink.core.common.k.g_2.a(bid);
                // A tie is not strictly greater, so the scan continues and equal prices end up
                // after the existing ones, reaching the append branch at the last index.
                for (int i = 0; i < o.size(); i++) {
                    double curEcpm = com.anythink.core.common.k.g_2.a(o.get(i));
                    if (bidEcpm > curEcpm) {
                        o.add(i, bid);
                        break;
                    } else if (i == o.size() - 1) {
                        o.add(bid);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 取 o 中下标 b-1（不足时取末项）的 ecpm 作为价格。
     * @param filterUnfilled true 时：若 o 的条数少于 b 则返回 0
     */
    public final double a(boolean filterUnfilled) {
        double result = 0;
        synchronized (o) {
            int size = o.size();
            if (size != 0) {
                // With b=3 and o priced 8, 6, a(false) clamps to index 1 and returns 6, while
                // a(true) returns 0.
                int targetIdx = b - 1;
                if (!filterUnfilled || targetIdx <= size - 1) {
                    targetIdx = Math.min(targetIdx, size - 1);
                    ah bid = o.get(targetIdx);
                    result = com.anythink.core.common.k.g_2.a(bid);
                }
            }
        }
        return result;
    }

    // ========================================
    // 竞价结果通知
    // ========================================

    /**
     * 从 o 与 g 中找出价格低于其排名位置价格的活跃项，逐一通知竞价结果
     */
    public final void a(com.anythink.core.common.e.e_2 offerInfo, ah winnerTopPrice) {
        // Each list is read under its own lock into a local list, so the notifications below run
        // without holding either lock.
        List<ah> allCandidates = new ArrayList<>(5);
        synchronized (o) {
            a(allCandidates, o);
        }
        synchronized (g) {
            a(allCandidates, g);
        }
        for (ah loseBid : allCandidates) {
            a(loseBid, offerInfo, winnerTopPrice, false);
        }
    }

    /**
     * 以 topPrice 的 ecpm 构造结果并交给 loseBid 的 N() 处理；topPrice 为 null 时不处理
     */
    public static void a(ah loseBid, com.anythink.core.common.e.e_2 offerInfo, ah topPrice, boolean isWin) {
        // The result record carries type 2, the winner's ecpm, the winner and loser, and
        // offerInfo, and it is handed to the loser's offer together with isWin.
        if (topPrice == null) {
            return;
        }
        m offer = loseBid.N();
        if (offer != null) {
            double winnerEcpm = com.anythink.core.common.k.g_2.a(topPrice);
            r winnerInfo = new r();
            winnerInfo.a = 2;
            winnerInfo.b = winnerEcpm;
            winnerInfo.e = offerInfo;
            winnerInfo.c = topPrice;
            winnerInfo.d = loseBid;
            offer.a(winnerInfo, isWin);
        }
    }

    /**
     * 收集 bids 中 af() 在 1..o.size() 之间、且 ecpm 低于 o 中对应位置 ecpm 的活跃项
     */
    private void a(List<ah> result, List<ah> bids) {
        // af() is read as a 1-based rank into o: with af() of 2, o priced 9, 7 and a bid of 6, the
        // bid is collected.
        int skip = bids.size();
        int listSize = this.o.size();
        for (int i = 0; i < skip; i++) {
            ah bid = bids.get(i);
            if (bid.j()) {
                int sortIndex = bid.af();
                if (sortIndex > 0 && sortIndex <= listSize
                        && com.anythink.core.common.k.g_2.a(bid) < com.anythink.core.common.k.g_2.a(o.get(sortIndex - 1))) {
                    result.add(bid);
                }
            }
        }
    }

    /**
     * Z() 不为 1 时返回 false；
     * l() 为 1 / 3 / 7 时占用 loader.f，为 6 时占用 loader.g，已被占用则返回 false。
     */
    public static boolean a(ah bid, h_2 loader) {
        // Only Z() equal to 1 can return true. The first item of kind 1, 3 or 7 claims loader.f
        // and later ones get false, with kind 6 and loader.g behaving the same way. Other kinds
        // return true without claiming anything.
        boolean result = false;
        int offerPriority = bid.Z();
        if (offerPriority == 1) {
            result = true;
            switch (bid.l()) {
                case 1:
                case 3:
                case 7:
                    if (loader.f) {
                        result = false;
                    } else {
                        loader.f = true;
                    }
                    break;
                case 6:
                    if (loader.g) {
                        result = false;
                    } else {
                        loader.g = true;
                    }
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 由 bid1 或 bid2 构造 ak.a_2 后交给 w 更新
     *
     * @param bid1  非 null 时优先使用
     * @param bid2  仅在 bid1 为 null 时使用
     */
    public static void a(Context ctx, String networkType, String adSourceId, ah bid1, ah bid2) {
        // At most one info is built: bid1 fills the first slot, otherwise bid2 fills the second,
        // and both stay null when both bids are null.
        ak.a_2 info1 = null;
        ak.a_2 info2 = null;
        if (bid1 != null) {
            info1 = new ak.a_2(bid1);
        } else if (bid2 != null) {
            info2 = new ak.a_2(bid2);
        }
        w.a(ctx).a(networkType, adSourceId, info1, info2);
    }

    public static void a(Context ctx, String networkType) {
        w.a(ctx).a(networkType);
    }

    /**
     * 从 loadRecord.d 填充 f 与 n，读取策略标量，并把 l() 为 8 的项从 f 移入 h
     */
    public f_2(g_2 loadRecord) {
        // After this step and the split below, each source item is in exactly one of f and h,
        // while n keeps all of them, including those whose l() is 8.
        f.addAll(loadRecord.d);
        if (n == null) n = Collections.synchronizedList(new ArrayList<ah>());
        n.clear();
        n.addAll(loadRecord.d);
        b = loadRecord.c.am();
        c = loadRecord.c.k();
        d = loadRecord.c.aa();
        e = loadRecord.c.m();
        List<ah> extra = b(loadRecord.d);
        if (extra != null) {
            f.removeAll(extra);
            h.addAll(extra);
        }
        // o starts empty, so the price thresholds stay at 0 until b(ah) adds entries.
        o = Collections.synchronizedList(new ArrayList<ah>(3));
        m = loadRecord.g;
    }

    /**
     * 提取 l() 为 8 的项
     *
     * @param bids 候选列表
     * @return 命中的项；无命中时返回 null
     */
    public static List<ah> b(List<ah> bids) {
        // The method returns null rather than an empty list when nothing matches, which is why the
        // constructor checks for null.
        List<ah> deferredList = null;
        for (ah bid : bids) {
            if (bid.l() == 8) {
                if (deferredList == null) {
                    deferredList = new ArrayList<>(4);
                }
                deferredList.add(bid);
            }
        }
        return deferredList;
    }

}
