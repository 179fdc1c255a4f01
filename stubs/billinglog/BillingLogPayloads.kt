/*
 * Stand-in for Play Billing's log payload helpers, under a made-up package name: a failure or
 * success record of an operation.
 */
package billinglog

import com.android.billingclient.api.BillingResult
import com.google.android.gms.internal.play_billing.zzhy
import com.google.android.gms.internal.play_billing.zzic
import com.google.android.gms.internal.play_billing.zzii
import com.google.android.gms.internal.play_billing.zzis

object BillingLogPayloads {
    @JvmStatic
    fun buildFailurePayload(reason: Int, operation: Int, result: BillingResult): Any =
        zzhy.zzv().zzi(zzii.zzv().zzk(result.a).zzj(result.b_3).zzl(reason)).zzk(operation).zzj(zzis.zzv()).zzc()

    @JvmStatic
    fun buildSuccessPayload(operation: Int): Any = zzic.zzv().zzj(operation).zzi(zzis.zzv()).zzc()
}
