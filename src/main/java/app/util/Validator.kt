package app.util

object Validator {
    /**
     * Mainland mobile numbers: 11 digits starting with 1.
     */
    private val PHONE_NUMBER = Regex("^1\\d{10}$")

    fun isPhoneNumber(phone: String): Boolean = PHONE_NUMBER.matches(phone.trim())
}
