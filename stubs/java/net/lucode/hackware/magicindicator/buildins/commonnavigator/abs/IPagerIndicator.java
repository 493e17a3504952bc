// Stand-in for MagicIndicator's IPagerIndicator: the line under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
