/*
 * Resolves a bridge key to a template id for one ad. The key is first matched against a fixed set
 * of encoded names, each tied to one AdDataV2 slot, and that slot's templateId is taken. If this
 * gives null or empty, the matrix style template list is scanned for an entry whose templateId
 * equals the key. When nothing else yields an id, the key itself is returned.
 */
package com.kwad.components.core.webview.jsbridge;

import android.text.TextUtils;

import com.kwad.sdk.core.response.adinfo.AdTemplateAccessor;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Iterator;

import strings.codec.StringDecoder;

public final class TemplateIdResolver {
  /**
   * key must be non-null because its hash is taken. Returns the configured id for a recognised
   * key, otherwise key itself. For example, an unrecognised key "x" returns "x".
   */
  public static String getTemplateId(String key, AdTemplate adTemplate) {
    // Index linking the two switches, or -1 for an unknown key; its values follow no order and
    // only pair a name with a slot.
    int keyIndex;
    // Read once before the key is checked, so it is fetched even for keys that match no slot.
    AdMatrixInfo.AdDataV2 adDataV2 = AdTemplateAccessor.getMatrixInfo(adTemplate).adDataV2;
    String templateId = "";
    // Two-stage match: the hashCode switch narrows the key to one candidate name, then equals
    // confirms it, since different strings can share a hash. A key with a matching hash but
    // different text gets -1, just like an unlisted hash.
    switch (key.hashCode()) {
      case -1777431161:
        if (key.equals(StringDecoder.decode("GAASF14FGhcWHF4HHANeERIB"))) {
          keyIndex = 0;
          break;
        }
        keyIndex = -1;
        break;
      case -1589174862:
        if (key.equals(StringDecoder.decode("GAASF14VBh8fABABFhYdXgUaFxYcXhASARc"))) {
          keyIndex = 10;
          break;
        }
        keyIndex = -1;
        break;
      case -1545218748:
        if (key.equals(StringDecoder.decode("GAASF14FGhcWHF4HEgAYXhASARc"))) {
          keyIndex = 8;
          break;
        }
        keyIndex = -1;
        break;
      case -259656373:
        if (key.equals(StringDecoder.decode("GAASF14FGhcWHF4RHAcHHB5eEBIBF14FQQ"))) {
          keyIndex = 2;
          break;
        }
        keyIndex = -1;
        break;
      case -206391259:
        if (key.equals(StringDecoder.decode("GAASF14AAx8SABteAx8SCl4QEgEX"))) {
          keyIndex = 11;
          break;
        }
        keyIndex = -1;
        break;
      case 44717817:
        if (key.equals(StringDecoder.decode("GAASF14dFhxeBRoXFhxeEBIBFw"))) {
          keyIndex = 14;
          break;
        }
        keyIndex = -1;
        break;
      case 625896230:
        if (key.equals(StringDecoder.decode("GAASF14AAx8SABteFh0XXhASARc"))) {
          keyIndex = 12;
          break;
        }
        keyIndex = -1;
        break;
      case 787160939:
        if (key.equals(StringDecoder.decode("GAASF14FGhcWHF4HHAMVHxwcAQ"))) {
          keyIndex = 13;
          break;
        }
        keyIndex = -1;
        break;
      case 1188774735:
        if (key.equals(StringDecoder.decode("GAASF14aHQcWAQAHGgcaEh9eEBIBFw"))) {
          keyIndex = 6;
          break;
        }
        keyIndex = -1;
        break;
      case 1339306036:
        if (key.equals(StringDecoder.decode("GAASF14FGhcWHF4eGhcXHxZeEBIBFw"))) {
          keyIndex = 1;
          break;
        }
        keyIndex = -1;
        break;
      case 1619320353:
        if (key.equals(StringDecoder.decode("GAASF14DBgAbXhASARc"))) {
          keyIndex = 15;
          break;
        }
        keyIndex = -1;
        break;
      case 1649519421:
        if (key.equals(StringDecoder.decode("GAASF14FGhcWHF4AFhAcHRcQHxoQGF4QEgEX"))) {
          keyIndex = 5;
          break;
        }
        keyIndex = -1;
        break;
      case 1651568242:
        if (key.equals(StringDecoder.decode("GAASF14FGhcWHF4EFhFeEB8cABZeEBIBFw"))) {
          keyIndex = 9;
          break;
        }
        keyIndex = -1;
        break;
      case 1866270907:
        if (key.equals(StringDecoder.decode("GAASF14FGhcWHF4DHxIKFh0XXhcaEh8cFF4QEgEX"))) {
          keyIndex = 4;
          break;
        }
        keyIndex = -1;
        break;
      case 1892692881:
        if (key.equals(StringDecoder.decode("GAASF14FGhcWHF4QHB0VGgEeXhASARc"))) {
          keyIndex = 3;
          break;
        }
        keyIndex = -1;
        break;
      case 2001659187:
        if (key.equals(StringDecoder.decode("GAASF14FGhcWHF4aHQcWARIQB14QEgEX"))) {
          keyIndex = 7;
          break;
        }
        keyIndex = -1;
        break;
      // A key whose hash is not in the table, for example "x", lands here.
      default:
        keyIndex = -1;
        break;
    }
    // Index -1 matches no case, so templateId stays "" and the fallback below runs. A matched key
    // expects its slot object to be set on adDataV2, since each field is read directly.
    switch (keyIndex) {
      case 0:
        templateId = adDataV2.topBarTKInfo.templateId;
        break;
      case 1:
        templateId = adDataV2.middleTKCardInfo.templateId;
        break;
      case 2:
        templateId = adDataV2.actionBarTKInfo.templateId;
        break;
      case 3:
        templateId = adDataV2.confirmTKInfo.templateId;
        break;
      case 4:
        templateId = adDataV2.playendTKInfo.templateId;
        break;
      case 5:
        templateId = adDataV2.activityTKInfo.templateId;
        break;
      case 6:
        templateId = adDataV2.interstitialCardInfo.templateId;
        break;
      case 7:
        templateId = adDataV2.rewardVideoInteractInfo.templateId;
        break;
      case 8:
        templateId = adDataV2.rewardVideoTaskInfo.templateId;
        break;
      case 9:
        templateId = adDataV2.mRewardWebTaskCloseInfo.templateId;
        break;
      case 10:
        templateId = adDataV2.fullScreenInfo.templateId;
        break;
      case 11:
        templateId = adDataV2.splashPlayCardTKInfo.templateId;
        break;
      case 12:
        templateId = adDataV2.splashEndCardTKInfo.templateId;
        break;
      case 13:
        templateId = adDataV2.topFloorTKInfo.templateId;
        break;
      case 14:
        templateId = adDataV2.neoTKInfo.templateId;
        break;
      case 15:
        templateId = adDataV2.pushTKInfo.templateId;
        break;
    }
    // This runs for unknown keys and also for a matched slot whose templateId is null or empty,
    // because TextUtils.isEmpty treats both as empty.
    if (TextUtils.isEmpty(templateId)) {
      // Walks the style template list in order and stops at the first entry whose templateId
      // equals key; an empty list leaves templateId empty.
      Iterator<AdMatrixInfo.MatrixTemplate> it =
          AdTemplateAccessor.getMatrixInfo(adTemplate).styles.templateList.iterator();
      while (true) {
        if (!it.hasNext()) {
          break;
        } else if (it.next().templateId.equals(key)) {
          // The id adopted on a match is the key string itself.
          templateId = key;
          break;
        }
      }
    }
    // Any null or empty result falls back to key, so a non-null key never yields null here.
    return !TextUtils.isEmpty(templateId) ? templateId : key;
  }
}
