/*
 * Models a payment card that is either newly entered (number, holder, expiry, cvv) or saved
 * (token, preview, stored type), and turns it into a payment request for the SDK. The companion
 * builds cards from input or from a CreditCardParcel and holds helpers that strip non-digits,
 * group digits, detect the type by prefix and run a Luhn check. Instance methods branch on
 * isSavedCard: saved cards use cardToken, savedCardPreview and savedCardType, while new cards
 * derive everything from cardNumber. createParcel and createFromParcel convert in both directions
 * between the two shapes.
 */
package com.draveria.mobile.models

import com.garrovo.pgw.sdk.android.builder.CardPaymentBuilder
import com.garrovo.pgw.sdk.android.builder.CardTokenPaymentBuilder
import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentRequest

data class CreditCard(
    var cardHolderName: String? = null,
    var cardToken: String? = null,
    var expire: String? = null,
    var cvv: String? = null,
    var savedCardType: CardType? = null,
    var savedCardPreview: String? = null,
    var isSavedCard: Boolean = false,
    var cardType: CardType? = null,
    var creditCardId: String? = null
    ) {

    companion object {
        fun createNewCard(cardNumber: String?, cardHolderName: String?, expire: String?, cvv: String?) =
                CreditCard(cardHolderName, expire = expire, cvv = cvv).apply {
                    // cardNumber is a body property, so it is set after construction to go through
                    // its digit-only setter; because it is outside the constructor, equals,
                    // hashCode, copy and toString ignore it.
                    this.cardNumber = cardNumber
                }

        fun createFromParcel(parcel: CreditCardParcel?) =
                if (parcel?.isSavedCard == true) {
                    // Saved parcels carry the preview in cardNumber, matching how createParcel
                    // writes it.
                    createCardToken(parcel.cardToken,
                        parcel.cvv,
                        parcel.cardNumber,
                            CardType.fromValue(parcel.cardType ?: ""),
                        parcel.creditCardId)
                } else {
                    // A null parcel also lands here and yields a new card with every field null.
                    createNewCard(
                        parcel?.cardNumber,
                        parcel?.cardHolderName,
                        parcel?.expire,
                        parcel?.cvv)
                }

        /**
         * Both cardType and savedCardType get the given type; cardType() reads savedCardType for
         * saved cards.
         */
        fun createCardToken(cardToken: String?, cvv: String?, savedCardPreview: String?, cardType: CardType, creditCardId: String?) =
                CreditCard(
                    cardToken = cardToken,
                    cvv = cvv,
                    isSavedCard = true,
                    cardType = cardType,
                    savedCardPreview = savedCardPreview,
                    savedCardType = cardType,
                    creditCardId = creditCardId
                )

        // Digits only, grouped by four with single spaces
        fun formatCardNumber(creditCardNumber: String?) =
            creditCardNumber?.mapNotNull { it.toString().toIntOrNull() }?.asIterable()?.foldIndexed(StringBuilder()) { i, acc, c ->
                acc.apply {
                    // A space goes before every fourth digit except the first, so "4111-1111 1111
                    // 1111" becomes "4111 1111 1111 1111"; null gives "".
                    if (i%4==0 && i != 0) {
                        append(" ")
                    }
                    append(c)
                }
            }?.toString() ?: ""

        fun findCardType(cardNumber: String?): CardType {
            val number = cardNumber?.mapNotNull { it.toString().toIntOrNull() }?.joinToString("") ?: return CardType.unknown

            // mapOf keeps insertion order, so the first matching pattern wins: 4026000000000000
            // matches electron before visa is tried.
            return mapOf(
                CardType.electron to Regex("^(4026|417500|4405|4508|4844|4913|4917)\\d+$"),
                CardType.maestro to Regex("^(5018|5020|5038|5612|5893|6304|6759|6761|6762|6763|0604|6390)\\d+$"),
                CardType.dankort to Regex("^(5019)\\d+$"),
                CardType.interpayment to Regex("^(636)\\d+$"),
                CardType.unionpay to Regex("^(62|88)\\d+$"),
                CardType.visa to Regex("^4[0-9]{12}(?:[0-9]{3})?$"),
                CardType.mastercard to Regex("^5[1-5][0-9]{14}$"),
                CardType.amex to Regex("^3[47][0-9]{13}$"),
                CardType.diners to Regex("^3(?:0[0-5]|[68][0-9])[0-9]{11}$"),
                CardType.discover to Regex("^6(?:011|5[0-9]{2})[0-9]{12}$"),
                CardType.jcb to Regex("^(?:2131|1800|35\\d{3})\\d{11}$")
            ).firstNotNullOfOrNull { (type, regex) ->
                if (regex.containsMatchIn(number)) type else null
            } ?: CardType.unknown
        }

        /**
         * True only for the six listed types; any other, including unknown, gives false.
         */
        fun is2C2PExceptCard(cardType: CardType) =
                listOf(
                    CardType.unionpay,
                    CardType.visa,
                    CardType.mastercard,
                    CardType.amex,
                    CardType.diners,
                    CardType.jcb
                ).contains(cardType)

        // Luhn checksum, only for 16-digit numbers
        fun validateCardNumber(cardNumber: String?): Boolean {
            val digits = mutableListOf<Int>().apply {
                cardNumber?.mapNotNull { it.toString().toIntOrNull() }?.forEach { c ->
                    add(c)
                }
            }

            // Any other length fails, even with a correct checksum.
            if (digits.size != 16) return false

            // The check digit is taken out and added back unchanged at the end.
            val last = digits.removeAt(digits.lastIndex)

            for (i in digits.indices) {
                val value = digits[i]

                // Of the 15 remaining digits, even indices are doubled, and a result above 9
                // becomes its digit sum, e.g. 7 gives 14, then 5.
                if (i % 2 == 0) {
                    val newValue = value * 2

                    if (newValue > 9) {
                        var v = newValue
                        var digitSum = 0
                        while (v > 0) {
                            val m = v % 10
                            digitSum += m
                            v /= 10
                        }

                        digits[i] = digitSum
                    } else {
                        digits[i] = newValue
                    }
                } else {
                    digits[i] = value
                }
            }

            // For 4111111111111111, index 0 gives 8, the seven other even indices give 14, and the
            // odd indices give 7; 29 plus check digit 1 is 30, so true.
            return ((digits.reduce { acc, i -> acc + i } + last) % 10) == 0
        }
    }

    var cardNumber: String? = null
        set(value) {
            // Non-digits are dropped, so "4111 1111" is stored as "41111111"; null stays null.
            field = value?.mapNotNull { it.toString().toIntOrNull() }?.joinToString("")
        }

    fun setCardExpire(month: String, year: String) {
        // E.g. "08" and "27" give "08/27", the form create2C2PPaymentRequest splits.
        expire = "$month/$year"
    }

    /**
     * Returns null when the card type is unknown.
     */
    fun create2C2PPaymentRequest(storeCard: Boolean): PaymentRequest? =
        if (isValid()) {
            val cardPaymentCode = PaymentCode("CC")
            if (isSavedCard) {
                // Saved cards send only the token and security code.
                CardTokenPaymentBuilder(cardPaymentCode, cardToken).setSecurityCode(cvv).build()
            } else {
                // expire must contain '/' with numeric parts, or the destructuring or toInt
                // throws; "08/27" gives month 8 and year 2027.
                val (month, year) = (expire ?: "").split("/")
                val monthInt = month.toInt()
                val fullYear = "20$year".toInt()
                val securityCode = cvv ?: ""
                CardPaymentBuilder(cardPaymentCode, cardNumber)
                    .setExpiryMonth(monthInt)
                    .setExpiryYear(fullYear)
                    .setSecurityCode(securityCode)
                    .setTokenize(storeCard)
                    .build()
            }
        } else {
            null
        }

    fun formattedCardNumber() = CreditCard.formatCardNumber(cardNumber)

    fun last4Digits() =
        if (isSavedCard) {
            // Missing values give an empty string.
            savedCardPreview?.takeLast(4) ?: ""
        } else {
            cardNumber?.takeLast(4) ?: ""
        }

    fun cardType(): CardType =
        if (isSavedCard) {
            // Throws if a saved card lacks savedCardType; createCardToken always sets it.
            savedCardType!!
        } else {
            CreditCard.findCardType(cardNumber)
        }

    fun isValid(): Boolean {
        // Only checks that the type is recognised; the Luhn check is separate.
        return cardType() != CardType.unknown
    }

    fun validateCardNumber() = CreditCard.validateCardNumber(cardNumber)

    fun createParcel() =
        if (isSavedCard) {
            // The preview goes in the position that carries cardNumber for new cards; a missing
            // type is written as unknown's value.
            CreditCardParcel(
                cardHolderName,
                cardToken,
                savedCardPreview,
                expire,
                cvv,
                true,
                savedCardType?.value ?: CardType.unknown.value,
                creditCardId
            )
        } else {
            // The type is derived from the number here, not read from the cardType field.
            CreditCardParcel(
                cardHolderName,
                cardToken,
                cardNumber,
                expire,
                cvv,
                false,
                cardType().value
            )
        }
}
