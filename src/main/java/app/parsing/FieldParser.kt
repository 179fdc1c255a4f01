/*
 * Turns one JSON field into a parsed value by pairing a key, a JSONObject and a ParsingEnv with a
 * JsonParsers call, so one class can serve as many different field readers wherever a
 * TripleFunction is expected. The number given at construction fixes which private reader invoke
 * runs, and the companion object holds shared instances for most numbers. Each reader passes a
 * converter, validator, type check or template creator to JsonParsers, along with env.logger and,
 * for object and list readers, env itself. Some readers return a default when the call yields
 * null. An instance holds only its variant number, so the shared ones can be reused.
 */
package app.parsing

import app.media.ValueMapper
import environment.ParsingEnv
import functions.TripleFunction
import org.json.JSONObject
import parser.JsonParsers
import parser.Validators
import templates.ItemTemplate

/**
 * Per-field parser functions on a single class.
 * Select a variant via the companion constants and pass it where
 * a triple-function reader is expected.
 */
class FieldParser(
    val variant: Int
) : TripleFunction<String, JSONObject, ParsingEnv, Any?> {

    /**
     * Dispatches only on variant: 0 through 28 each pick one reader, and any other number, 29 or a
     * negative one included, falls through to readExpressionO. Key, json and env are passed on
     * unchanged, and the reader's result, null included, is returned as is.
     */
    override fun invoke(key: String, json: JSONObject, env: ParsingEnv): Any? =
        when (variant) {
            0 -> readStringA(key, json, env)
            // Variants 1, 4 and 7 call readOptionalExpression with identical arguments, so they
            // give the same result for the same input; variants 12 and 18 match each other in the
            // same way.
            1 -> readExpressionA(key, json, env)
            2 -> readListA(key, json, env)
            3 -> readNestedReaderA(key, json, env)
            4 -> readExpressionB(key, json, env)
            5 -> readExpressionC(key, json, env)
            6 -> readObjectA(key, json, env)
            7 -> readListB(key, json, env)
            8 -> readListC(key, json, env)
            9 -> readNestedReaderB(key, json, env)
            10 -> readExpressionD(key, json, env)
            11 -> readExpressionE(key, json, env)
            12 -> readExpressionF(key, json, env)
            13 -> readExpressionG(key, json, env)
            14 -> readListD(key, json, env)
            15 -> readExpressionH(key, json, env)
            16 -> readObjectB(key, json, env)
            17 -> readExpressionI(key, json, env)
            18 -> readExpressionJ(key, json, env)
            19 -> readListE(key, json, env)
            20 -> readStringB(key, json, env)
            21 -> readExpressionK(key, json, env)
            22 -> readExpressionL(key, json, env)
            23 -> readStringC(key, json, env)
            24 -> readObjectC(key, json, env)
            25 -> readExpressionM(key, json, env)
            26 -> readExpressionN(key, json, env)
            27 -> readObjectD(key, json, env)
            28 -> readObjectE(key, json, env)
            else -> readExpressionO(key, json, env)
        }

    /**
     * Reads the value at key without conversion (AS_IS) and accepts it only if
     * StringValidators.STRING_CHECK passes. Unlike readNestedReaderA, it passes no logger to the
     * call.
     */
    private fun readStringA(key: String, json: JSONObject, env: ParsingEnv): Any? {
        val validator = StringValidators.STRING_CHECK
        val logger = env.logger
        return JsonParsers.readOptional(json, key, JsonParsers.AS_IS, validator)
    }

    /**
     * readStringB and readStringC make the same call with ALWAYS_VALID, so any value found at key
     * is returned unconverted and unchecked.
     */
    private fun readStringB(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readOptional(json, key, JsonParsers.AS_IS, JsonParsers.ALWAYS_VALID)

    private fun readStringC(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readOptional(json, key, JsonParsers.AS_IS, JsonParsers.ALWAYS_VALID)

    /**
     * Builds a list by handing each element to ItemTemplate.creator() and checking the result with
     * StringValidators.LIST_CHECK; both env.logger and env are forwarded.
     */
    private fun readListA(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readOptionalList<Any?>(
            json, key,
            ItemTemplate.creator(),
            StringValidators.LIST_CHECK,
            env.logger,
            env
        )

    /**
     * Despite its name, this reads one optional expression exactly as readExpressionA does:
     * numbers pass through NUMBER_TO_BOOLEAN and the result is typed as BOOLEAN_TYPE.
     */
    private fun readListB(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readOptionalExpression(
            json, key,
            ValueMapper.NUMBER_TO_BOOLEAN,
            env.logger,
            Validators.BOOLEAN_TYPE
        )

    /**
     * Items come from TransformTemplate.creator() and are checked with TransformRules.LIST_CHECK;
     * readNestedReaderB uses the same creator for a single object.
     */
    private fun readListC(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readOptionalList<Any?>(
            json, key,
            TransformTemplate.creator(),
            TransformRules.LIST_CHECK,
            env.logger,
            env
        )

    private fun readListD(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readOptionalList<Any?>(
            json, key,
            EntryTemplate.creator(),
            ContentDefaults.LIST_CHECK,
            env.logger,
            env
        )

    /**
     * This is the only list reader that calls readList instead of readOptionalList; its items come
     * from ListItemTemplate.creator() and are checked with ListValidators.ITEMS_CHECK.
     */
    private fun readListE(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readList<Any?>(
            json, key,
            ListItemTemplate.creator(),
            ListValidators.ITEMS_CHECK,
            env.logger,
            env
        )

    private fun readExpressionA(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readOptionalExpression(
            json, key,
            ValueMapper.NUMBER_TO_BOOLEAN,
            env.logger,
            Validators.BOOLEAN_TYPE
        )

    private fun readExpressionB(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readOptionalExpression(
            json, key,
            ValueMapper.NUMBER_TO_BOOLEAN,
            env.logger,
            Validators.BOOLEAN_TYPE
        )

    private fun readExpressionC(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readOptionalExpression(
            json, key,
            ModeOption.converter(),
            env.logger,
            StringValidators.MODE_TYPE
        )

    /**
     * Takes a validator in place of a converter: the expression is checked by
     * TransformRules.STRING_CHECK and typed as STRING_TYPE, with no conversion step.
     */
    private fun readExpressionD(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readValidatedExpression(
            json, key,
            TransformRules.STRING_CHECK,
            env.logger,
            Validators.STRING_TYPE
        )

    /**
     * Converts to Long, validates with PRIMARY_NUMBER_CHECK and passes PRIMARY_NUMBER_DEFAULT into
     * the call. If the call still yields null, the elvis returns that same default.
     */
    private fun readExpressionE(key: String, json: JSONObject, env: ParsingEnv): Any? {
        val validator = ContentDefaults.PRIMARY_NUMBER_CHECK
        return JsonParsers.readConvertedExpressionOrDefault(
            json, key,
            ValueMapper.TO_LONG,
            validator,
            env.logger,
            ContentDefaults.PRIMARY_NUMBER_DEFAULT,
            Validators.INTEGER_TYPE
        ) ?: ContentDefaults.PRIMARY_NUMBER_DEFAULT
    }

    private fun readExpressionF(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readOptionalExpression(
            json, key,
            ValueMapper.TO_DOUBLE,
            env.logger,
            Validators.DOUBLE_TYPE
        )

    /**
     * Uses the same fallback pattern as readExpressionE but with no validator: ContentMode's
     * converter maps the value, MODE_TYPE types it and MODE_DEFAULT replaces a null result.
     */
    private fun readExpressionG(key: String, json: JSONObject, env: ParsingEnv): Any? {
        val converter = ContentMode.converter()
        return JsonParsers.readExpressionOrDefault(
            json, key,
            converter,
            env.logger,
            ContentDefaults.MODE_DEFAULT,
            ContentDefaults.MODE_TYPE
        ) ?: ContentDefaults.MODE_DEFAULT
    }

    /**
     * Calls readExpression rather than the optional form, converting through ScaleKind's
     * converter; no default replaces a null result.
     */
    private fun readExpressionH(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readExpression(
            json, key,
            ScaleKind.converter(),
            env.logger,
            ContentDefaults.SCALE_TYPE
        )

    /**
     * Mirrors readExpressionE with SECONDARY_NUMBER_CHECK and SECONDARY_NUMBER_DEFAULT.
     */
    private fun readExpressionI(key: String, json: JSONObject, env: ParsingEnv): Any? {
        val validator = ContentDefaults.SECONDARY_NUMBER_CHECK
        return JsonParsers.readConvertedExpressionOrDefault(
            json, key,
            ValueMapper.TO_LONG,
            validator,
            env.logger,
            ContentDefaults.SECONDARY_NUMBER_DEFAULT,
            Validators.INTEGER_TYPE
        ) ?: ContentDefaults.SECONDARY_NUMBER_DEFAULT
    }

    private fun readExpressionJ(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readOptionalExpression(
            json, key,
            ValueMapper.TO_DOUBLE,
            env.logger,
            Validators.DOUBLE_TYPE
        )

    /**
     * Converts with TO_DOUBLE and then validates the converted value with
     * AlphaMappers.RANGE_CHECK; nothing replaces a null result.
     */
    private fun readExpressionK(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readConvertedExpression(
            json, key,
            ValueMapper.TO_DOUBLE,
            AlphaMappers.RANGE_CHECK,
            env.logger,
            Validators.DOUBLE_TYPE
        )

    private fun readExpressionL(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readConvertedExpression(
            json, key,
            ValueMapper.TO_LONG,
            SpacingRules.VALUE_CHECK,
            env.logger,
            Validators.INTEGER_TYPE
        )

    /**
     * Uses the optional form of the converted read: the Long is validated by
     * StrokeRules.VALUE_CHECK, and there is no default.
     */
    private fun readExpressionM(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readOptionalConvertedExpression(
            json, key,
            ValueMapper.TO_LONG,
            StrokeRules.VALUE_CHECK,
            env.logger,
            Validators.INTEGER_TYPE
        )

    /**
     * Maps through COLOR_TO_INT and falls back to StrokeRules.COLOR_DEFAULT, both inside the call
     * and when it yields null.
     */
    private fun readExpressionN(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readExpressionOrDefault(
            json, key,
            ValueMapper.COLOR_TO_INT,
            env.logger,
            StrokeRules.COLOR_DEFAULT,
            Validators.COLOR_TYPE
        ) ?: StrokeRules.COLOR_DEFAULT

    /**
     * As the else branch of invoke, this runs for 29 and for every number outside 0 to 28. It
     * converts to Long, validates with PaddingRules.VALUE_CHECK and falls back to
     * PaddingRules.VALUE_DEFAULT.
     */
    private fun readExpressionO(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readConvertedExpressionOrDefault(
            json, key,
            ValueMapper.TO_LONG,
            PaddingRules.VALUE_CHECK,
            env.logger,
            PaddingRules.VALUE_DEFAULT,
            Validators.INTEGER_TYPE
        ) ?: PaddingRules.VALUE_DEFAULT

    /**
     * Object readers build one value from the JSON at key through a template creator, forwarding
     * env.logger and env; this one uses ActionTemplate.
     */
    private fun readObjectA(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readOptionalObject(
            json, key,
            ActionTemplate.creator(),
            env.logger,
            env
        )

    private fun readObjectB(key: String, json: JSONObject, env: ParsingEnv): Any? {
        val template = JsonParsers.readOptionalObject(
            json, key,
            ImageTemplate.creator(),
            env.logger,
            env
        )
        // This is the only object reader with a fallback: a null from readOptionalObject becomes
        // ContentDefaults.IMAGE_DEFAULT.
        return template ?: ContentDefaults.IMAGE_DEFAULT
    }

    private fun readObjectC(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readOptionalObject(
            json, key,
            TextTemplate.creator(),
            env.logger,
            env
        )

    private fun readObjectD(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readOptionalObject(
            json, key,
            ContainerTemplate.creator(),
            env.logger,
            env
        )

    private fun readObjectE(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readOptionalObject(
            json, key,
            SeparatorTemplate.creator(),
            env.logger,
            env
        )

    /**
     * Reads the raw value AS_IS with ALWAYS_VALID, like readStringB, but through
     * readOptionalWithLogger, so env.logger reaches the call.
     */
    private fun readNestedReaderA(key: String, json: JSONObject, env: ParsingEnv): Any? {
        val logger = env.logger
        return JsonParsers.readOptionalWithLogger(json, key, JsonParsers.AS_IS, JsonParsers.ALWAYS_VALID, logger)
    }

    private fun readNestedReaderB(key: String, json: JSONObject, env: ParsingEnv): Any? =
        JsonParsers.readOptionalObject(
            json, key,
            TransformTemplate.creator(),
            env.logger,
            env
        )

    /**
     * Constant names follow neither the variant order nor the reader they select. For example,
     * NESTED_READER_C is 11 (readExpressionE), EXPRESSION_READER_G is 14 (readListD) and
     * EXPRESSION_READER_S is 29, which reaches readExpressionO through the else branch.
     */
    companion object {
        val STRING_READER: FieldParser = FieldParser(0)
        val EXPRESSION_READER_A: FieldParser = FieldParser(1)
        val LIST_READER_A: FieldParser = FieldParser(2)
        val NESTED_READER_A: FieldParser = FieldParser(3)

        val EXPRESSION_READER_B: FieldParser = FieldParser(4)
        val EXPRESSION_READER_C: FieldParser = FieldParser(5)
        val OBJECT_READER_A: FieldParser = FieldParser(6)
        val LIST_READER_B: FieldParser = FieldParser(7)

        val LIST_READER_C: FieldParser = FieldParser(8)
        val NESTED_READER_B: FieldParser = FieldParser(9)
        val EXPRESSION_READER_D: FieldParser = FieldParser(10)
        val NESTED_READER_C: FieldParser = FieldParser(11)

        val EXPRESSION_READER_E: FieldParser = FieldParser(12)
        val EXPRESSION_READER_F: FieldParser = FieldParser(13)
        val EXPRESSION_READER_G: FieldParser = FieldParser(14)
        val EXPRESSION_READER_H: FieldParser = FieldParser(15)

        val OBJECT_READER_B: FieldParser = FieldParser(16)
        val EXPRESSION_READER_I: FieldParser = FieldParser(17)
        val EXPRESSION_READER_J: FieldParser = FieldParser(18)
        val EXPRESSION_READER_K: FieldParser = FieldParser(19)

        val EXPRESSION_READER_L: FieldParser = FieldParser(21)
        val EXPRESSION_READER_M: FieldParser = FieldParser(22)

        val EXPRESSION_READER_N: FieldParser = FieldParser(24)
        val EXPRESSION_READER_O: FieldParser = FieldParser(25)
        val EXPRESSION_READER_P: FieldParser = FieldParser(26)
        val EXPRESSION_READER_Q: FieldParser = FieldParser(27)

        val EXPRESSION_READER_R: FieldParser = FieldParser(28)
        val EXPRESSION_READER_S: FieldParser = FieldParser(29)
    }
}
