/*
 * Describes one coin pack for sale (its id, coins, bonus and price) and gives it value equality
 * over all six fields.
 */
package billing

class GoodsBean(
    val coinNum: Int,
    val productId: String, // 账单ID,即商品ID
    val currencyCode: String, //（币种名称）
    val priceAmountMicros: Long,
    val formattedPrice: String,
    val bonusCoinNum: Int
) {

    /**
     * Combines the fields with the usual multiplier of 31; the Long is reduced to an Int by xoring
     * its high and low 32 bits, as java.lang.Long.hashCode does.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + coinNum
        result = 31 * result + bonusCoinNum
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + formattedPrice.hashCode()
        result = 31 * result + (priceAmountMicros xor (priceAmountMicros ushr 32)).toInt()
        return result
    }

    /**
     * Compares the same six fields that hashCode uses, so equal beans always have equal hash
     * codes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoodsBean) return false
        if (productId != other.productId) return false
        if (coinNum != other.coinNum) return false
        if (bonusCoinNum != other.bonusCoinNum) return false
        if (currencyCode != other.currencyCode) return false
        if (formattedPrice != other.formattedPrice) return false
        if (priceAmountMicros != other.priceAmountMicros) return false
        return true
    }

    override fun toString(): String {
        return "BeanGoods(productId=$productId, coinNum=$coinNum, bonusCoinNum=$bonusCoinNum, currencyCode=$currencyCode," +
            " formattedPrice=$formattedPrice, priceAmountMicros=$priceAmountMicros)"
    }
}
