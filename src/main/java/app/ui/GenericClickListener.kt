/*
 * Routes a click to one of several handlers chosen by className, with first and second holding
 * that handler's inputs. Their runtime types must match the chosen kind or the casts throw
 * ClassCastException.
 */
package app.ui

import android.app.Activity
import android.view.View
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.tt.R
import com.zenvovia.tt.bean.BeanShortPlayWrapper
import com.zenvovia.tt.databinding.FragShowBinding
import com.zenvovia.tt.frag.FragShow
import com.inmobi.media.j7_2
import com.inmobi.media.v7_2
import com.ironsource.sdk.nativeAd.f
import com.qq.tools.ToolsUtil
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView
import prefs.DramaInfoPrefs

class GenericClickListener(

    private val className: Int,

    private val first: Any?,
    private val second: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any kind outside 0 to 3 falls to the last branch.
        when(className) {
             0 -> {
                val bean = first as ShortPlay
                val fragment = second as FragShow
                // Toggles follow state: a followed drama is unfollowed and shows page_show_star,
                // and any other drama is followed and shows star_follow.
                if (DramaInfoPrefs.isFollowing(bean.id)) {
                    fragment.helper.unfollow(bean.id)
                    (fragment.binding as FragShowBinding).ivDramaLike.setImageResource(R.drawable.page_show_star)
                } else {
                    fragment.helper.follow(BeanShortPlayWrapper.fromShortPlay(bean))
                    (fragment.binding as FragShowBinding).ivDramaLike.setImageResource(R.drawable.star_follow)
                }
            }
            1 -> {
                v7_2.a(first as v7_2, second as j7_2, v)
            }
            2 -> {
                val nativeAdInfo = first as f
                val viewName = second as f.b
                val callback = nativeAdInfo.i
                // Nothing happens when the callback field is null.
                if (callback != null) {
                    callback.a(viewName)
                }
            }
            3 -> {
                // Both casts here allow null for first and second.
                ToolsUtil.openPrivacyPolicy(first as String?, second as Activity?, v)
            }
            else -> {
                ImageAdContentView.b(first as ImageAdContentView?, second as View.OnClickListener, v)
            }
        }
    }
}
