/*
 * Maps each IronSource ad unit to the a_2.a_3 constant that has the same name.
 */
package adunit

import com.ironsource.environment.globaldata.a_2
import com.ironsource.mediationsdk.IronSource

object AdUnitMapper {

    @JvmStatic
    fun toGlobalAdType(adUnit: IronSource.AD_UNIT): a_2.a_3 {
        // There is no else branch, so a new AD_UNIT constant breaks compilation until it is mapped
        // here.
        return when (adUnit) {
            IronSource.AD_UNIT.REWARDED_VIDEO -> a_2.a_3.REWARDED_VIDEO
            IronSource.AD_UNIT.INTERSTITIAL -> a_2.a_3.INTERSTITIAL
            IronSource.AD_UNIT.OFFERWALL -> a_2.a_3.OFFERWALL
            IronSource.AD_UNIT.BANNER -> a_2.a_3.BANNER
            IronSource.AD_UNIT.NATIVE_AD -> a_2.a_3.NATIVE_AD
        }
    }
}
