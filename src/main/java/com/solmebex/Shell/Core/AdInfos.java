package com.solmebex.Shell.Core;

/**
 * One ad request: its UI type ("1" splash, "2" banner, "3" interstitial, "4" video) and its
 * position id.
 */
public class AdInfos {
    public String m_AdUiTp;
    public String m_AdPara;
}
