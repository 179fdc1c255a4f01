/*
 * Picks one of many JSON field readers by an integer tag, so each reader can be passed around as a
 * three-argument function value. A caller invokes one of the companion instances with a field
 * name, the JSON object holding it and a parsing environment. The tag fixed at construction
 * selects a branch of invoke, and that branch calls one JsonParsers helper with its own parser,
 * validator, logger and fallback. The immutable tag is the only field, so calls to an instance
 * share no state.
 */
package app.parsing

import environment.ParsingEnvironment
import functions.TripleFunction
import json.JsonParsers
import json.Validators
import kotlin.jvm.internal.Lambda
import app.media.ValueMapper
import org.json.JSONObject

/**
 * Lambda(3) records an arity of three, matching invoke's three parameters. Because kind never
 * changes after construction, a given instance takes the same branch on every call.
 */
internal class ParserFunction(private val kind: Int) : Lambda<Any?>(3), TripleFunction<String, JSONObject, ParsingEnvironment, Any?> {

    /**
     * p1 is the key, p2 the object it is read from, and p3 supplies the logger and, in the
     * template branches, the environment. The return type is Any? because each branch yields a
     * different type. Any kind not listed below, 29 included, falls to the else branch.
     */
    override fun invoke(p1: String, p2: JSONObject, p3: ParsingEnvironment): Any? =
        when (kind) {
            // There is no fallback here, so whatever fldRead returns, including null, goes
            // straight back to the caller.
            0 -> {
                JsonParsers.fldRead(
                    fld = p1,
                    json = p2,
                    typeParser = TransformValue.PARSER.create(),
                    log = p3.logger,
                    env = p3
                )
            }

            1 -> {
                // This reads with the ColorValue parser and replaces a null result with
                // FONT_PARSER_DEFAULT. Branch 18 uses the same parser with a different fallback
                // constant.
                val colorValue = JsonParsers.fldRead(
                    fld = p1,
                    json = p2,
                    typeParser = ColorValue.PARSER.create(),
                    log = p3.logger,
                    env = p3
                )
                colorValue ?: Defaults.FONT_PARSER_DEFAULT
            }

            2 -> {
                val alignmentValidator = Defaults.ALIGNMENT_PARSER_VALIDATOR
                // This reads a plain string through STRING_READER and checks it with the alignment
                // validator. Unlike the template reads, it is given the logger but no environment.
                JsonParsers.fldReadValue(
                    fld = p1,
                    json = p2,
                    parser = JsonParsers.STRING_READER,
                    validator = alignmentValidator,
                    log = p3.logger
                )
            }

            3 -> {
                val listValidator = Defaults.FILTER_PARSER_VALIDATOR
                // This reads a list of TransformTemplate items and checks the whole list with
                // FILTER_PARSER_VALIDATOR. Branch 7 uses the same item parser and differs only in
                // the list validator.
                JsonParsers.fldReadList(
                    fld = p1,
                    json = p2,
                    typeParser = TransformTemplate.PARSER.create(),
                    validator = listValidator,
                    log = p3.logger,
                    env = p3
                )
            }

            4 -> {
                // Branches 4 and 5 run the identical FontWeightValue read and differ only in the
                // constant returned when the read yields null.
                val fontWeightValue = JsonParsers.fldRead(
                    fld = p1,
                    json = p2,
                    typeParser = FontWeightValue.PARSER.create(),
                    log = p3.logger,
                    env = p3
                )
                fontWeightValue ?: Defaults.SHAPE_PARSER_DEFAULT
            }

            5 -> {
                val fontWeightValue = JsonParsers.fldRead(
                    fld = p1,
                    json = p2,
                    typeParser = FontWeightValue.PARSER.create(),
                    log = p3.logger,
                    env = p3
                )
                fontWeightValue ?: Defaults.COLOR_PARSER_DEFAULT
            }

            6 -> {
                // This reads an expression mapped by PATH_VALUE_MAPPER, with ALWAYS_TRUE passed as
                // kVariable. No default is supplied, so a null result reaches the caller
                // unchanged.
                JsonParsers.fldReadValidatedExpression(
                    key = p1,
                    json = p2,
                    parser = ValueMapper.PATH_VALUE_MAPPER,
                    validator = Defaults.PATH_PARSER_VALIDATOR,
                    log = p3.logger,
                    kVariable = Validators.ALWAYS_TRUE
                )
            }

            7 -> {
                val listValidator = Defaults.GRADIENT_PARSER_VALIDATOR
                JsonParsers.fldReadList(
                    fld = p1,
                    json = p2,
                    typeParser = TransformTemplate.PARSER.create(),
                    validator = listValidator,
                    log = p3.logger,
                    env = p3
                )
            }

            8 -> {
                val listValidator = Defaults.BORDER_PARSER_VALIDATOR
                JsonParsers.fldReadList(
                    fld = p1,
                    json = p2,
                    typeParser = FilterTemplate.PARSER.create(),
                    validator = listValidator,
                    log = p3.logger,
                    env = p3
                )
            }

            9 -> {
                // This reads an ActionTemplate and substitutes SHADOW_PARSER_DEFAULT when the
                // result is null.
                val actionTemplate = JsonParsers.fldRead(
                    fld = p1,
                    json = p2,
                    typeParser = ActionTemplate.PARSER.create(),
                    log = p3.logger,
                    env = p3
                )
                actionTemplate ?: Defaults.SHADOW_PARSER_DEFAULT
            }

            10 -> {
                JsonParsers.fldRead(
                    fld = p1,
                    json = p2,
                    typeParser = AnimationTemplate.PARSER.create(),
                    log = p3.logger,
                    env = p3
                )
            }

            11 -> {
                // Branches 11 and 12 are identical UnitValue reads, so the instances built with
                // these two tags return the same results for the same input.
                JsonParsers.fldRead(
                    fld = p1,
                    json = p2,
                    typeParser = UnitValue.PARSER.create(),
                    log = p3.logger,
                    env = p3
                )
            }

            12 -> {
                JsonParsers.fldRead(
                    fld = p1,
                    json = p2,
                    typeParser = UnitValue.PARSER.create(),
                    log = p3.logger,
                    env = p3
                )
            }

            13 -> {
                val shadowValidator = Defaults.VISIBILITY_PARSER_VALIDATOR
                // This is the only list read that gets no environment. The parser, the validator
                // and the logger are all that the helper receives.
                JsonParsers.fldReadListWithoutEnv(
                    fld = p1,
                    json = p2,
                    parser = ShadowTemplate.PARSER.create(),
                    validator = shadowValidator,
                    log = p3.logger
                )
            }

            14 -> {
                // The silent variant receives neither a logger nor an environment, only the string
                // reader and DEFAULT_VALIDATOR. Branch 28 is identical to this one.
                JsonParsers.fldReadValueSilently(
                    fld = p1,
                    json = p2,
                    parser = JsonParsers.STRING_READER,
                    validator = JsonParsers.DEFAULT_VALIDATOR
                )
            }

            15 -> {
                val shapeValidator = Defaults.SIZE_PARSER_VALIDATOR
                // This reads a list of ShapeTemplate items checked by SIZE_PARSER_VALIDATOR.
                // Branch 16 reads a single ShapeTemplate with no list validation.
                JsonParsers.fldReadList(
                    fld = p1,
                    json = p2,
                    typeParser = ShapeTemplate.PARSER.create(),
                    validator = shapeValidator,
                    log = p3.logger,
                    env = p3
                )
            }

            16 -> {
                JsonParsers.fldRead(
                    fld = p1,
                    json = p2,
                    typeParser = ShapeTemplate.PARSER.create(),
                    log = p3.logger,
                    env = p3
                )
            }

            17 -> {
                val visibilityParser = Visibility.PARSER.create()
                val defaultVisibility = Defaults.OFFSET_PARSER_DEFAULT
                // The same default object is passed in as def and also applied by the elvis
                // operator. So if the helper still returns null, the caller gets that default
                // instead, and the branch never hands back null unless the default itself is null.
                JsonParsers.fldReadExpressionOrDefault(
                    key = p1,
                    json = p2,
                    kVariable = Defaults.OFFSET_PARSER_VALIDATOR,
                    parser = visibilityParser,
                    log = p3.logger,
                    def = defaultVisibility
                ) ?: defaultVisibility
            }

            18 -> {
                val defaultColor = Defaults.LIST_PARSER_DEFAULT
                // The ColorValue read here matches branch 1. The only difference is the fallback,
                // LIST_PARSER_DEFAULT.
                JsonParsers.fldRead(
                    fld = p1,
                    json = p2,
                    typeParser = ColorValue.PARSER.create(),
                    log = p3.logger,
                    env = p3
                ) ?: defaultColor
            }

            19 -> {
                val expressionParser = ValueMapper.EXPRESSION_VALUE_MAPPER
                val defaultExpression = ExpressionDefaults.EXPRESSION_PARSER_DEFAULT
                // This is an expression read checked by NOT_NULL, with EXPRESSION_PARSER_DEFAULT
                // both passed to the helper and applied on a null result. Branch 23 has the same
                // shape and swaps in STRING_PARSER_DEFAULT.
                JsonParsers.fldReadExpressionOrDefault(
                    key = p1,
                    json = p2,
                    kVariable = Validators.NOT_NULL,
                    parser = expressionParser,
                    log = p3.logger,
                    def = defaultExpression
                ) ?: defaultExpression
            }

            20 -> {
                val valueParser = ValueConverter.NUMBER
                val defaultNumber = ExpressionDefaults.UNIT_PARSER_DEFAULT
                // Here the value is converted by ValueConverter.NUMBER rather than a ValueMapper,
                // and its check comes from UNIT_PARSER_VALIDATOR.
                JsonParsers.fldReadExpressionOrDefault(
                    key = p1,
                    json = p2,
                    kVariable = ExpressionDefaults.UNIT_PARSER_VALIDATOR,
                    parser = valueParser,
                    log = p3.logger,
                    def = defaultNumber
                ) ?: defaultNumber
            }

            21 -> {
                val paddingValidator = ListDefaults.PADDING_PARSER_VALIDATOR
                val expressionParser = ValueMapper.PADDING_VALUE_MAPPER
                val defaultPadding = ListDefaults.PADDING_PARSER_DEFAULT
                // Two checks apply in this read. The validator argument checks the list as a
                // whole, while itemValidator NON_EMPTY checks each entry. A null outcome yields
                // PADDING_PARSER_DEFAULT.
                JsonParsers.fldReadExpressionList(
                    key = p1,
                    json = p2,
                    validator = paddingValidator,
                    parser = expressionParser,
                    log = p3.logger,
                    itemValidator = Validators.NON_EMPTY,
                    def = defaultPadding
                ) ?: defaultPadding
            }

            22 -> {
                val marginValidator = ListDefaults.MARGIN_PARSER_VALIDATOR
                val valueParser = ValueMapper.PATH_VALUE_MAPPER
                val defaultMargin = ListDefaults.MARGIN_PARSER_DEFAULT
                // This call has the same structure as branch 21. It uses the path mapper,
                // MARGIN_PARSER_VALIDATOR for the list and ALWAYS_TRUE for items.
                JsonParsers.fldReadExpressionList(
                    key = p1,
                    json = p2,
                    validator = marginValidator,
                    parser = valueParser,
                    log = p3.logger,
                    itemValidator = Validators.ALWAYS_TRUE,
                    def = defaultMargin
                ) ?: defaultMargin
            }

            23 -> {
                val expressionParser = ValueMapper.EXPRESSION_VALUE_MAPPER
                val defaultString = ListDefaults.STRING_PARSER_DEFAULT
                JsonParsers.fldReadExpressionOrDefault(
                    key = p1,
                    json = p2,
                    kVariable = Validators.NOT_NULL,
                    parser = expressionParser,
                    log = p3.logger,
                    def = defaultString
                ) ?: defaultString
            }

            24 -> {
                val creator = TextTemplate.PARSER.create()
                // the logger is read but not passed on
                p3.logger
                // fldBind receives the created template as creator together with the environment.
                // It has no logger parameter, unlike the fldRead calls.
                JsonParsers.fldBind(
                    creator = creator,
                    key = p1,
                    json = p2,
                    env = p3
                )
            }

            25 -> {
                val valueParser = ValueMapper.EXPRESSION_VALUE_MAPPER
                val logger = p3.logger
                // This uses the same mapper and NOT_NULL check as branches 19 and 23. It passes no
                // default and applies no elvis, so a null result is returned as is.
                JsonParsers.fldReadExpression(
                    key = p1,
                    json = p2,
                    kVariable = Validators.NOT_NULL,
                    parser = valueParser,
                    log = logger
                )
            }

            26 -> {
                val creator = PathTemplate.PARSER.create()
                // the logger is read but not passed on
                p3.logger
                // This follows the same binding pattern as branch 24, but the creator comes from
                // PathTemplate.
                JsonParsers.fldBind(
                    creator = creator,
                    key = p1,
                    json = p2,
                    env = p3
                )
            }

            27 -> {
                // This is a single GradientTemplate read with no fallback.
                JsonParsers.fldRead(
                    fld = p1,
                    json = p2,
                    typeParser = GradientTemplate.PARSER.create(),
                    log = p3.logger,
                    env = p3
                )
            }

            28 -> {
                JsonParsers.fldReadValueSilently(
                    fld = p1,
                    json = p2,
                    parser = JsonParsers.STRING_READER,
                    validator = JsonParsers.DEFAULT_VALIDATOR
                )
            }

            else -> JsonParsers.fldRead(
                fld = p1,
                json = p2,
                typeParser = BorderTemplate.PARSER.create(),
                log = p3.logger,
                env = p3
            )
        }

    companion object {

        @JvmField
        val TRANSFORM_PARSER = ParserFunction(0)

        @JvmField
        val FONT_PARSER = ParserFunction(1)

        @JvmField
        val ALIGNMENT_PARSER = ParserFunction(2)

        @JvmField
        val FILTER_PARSER = ParserFunction(3)

        @JvmField
        val SHAPE_PARSER = ParserFunction(4)

        @JvmField
        val COLOR_PARSER = ParserFunction(5)

        @JvmField
        val PATH_PARSER = ParserFunction(6)

        @JvmField
        val GRADIENT_PARSER = ParserFunction(7)

        @JvmField
        val BORDER_PARSER = ParserFunction(8)

        @JvmField
        val SHADOW_PARSER = ParserFunction(9)

        /**
         * Tag 10 reads an AnimationTemplate.
         */
        @JvmField
        val TEXT_PARSER = ParserFunction(10)

        /**
         * Tags 11 and 12 run identical branches, so ACTION_PARSER and ANIMATION_PARSER behave the
         * same.
         */
        @JvmField
        val ACTION_PARSER = ParserFunction(11)

        @JvmField
        val ANIMATION_PARSER = ParserFunction(12)

        @JvmField
        val VISIBILITY_PARSER = ParserFunction(13)

        /**
         * Tag 15 selects the ShapeTemplate list read checked by SIZE_PARSER_VALIDATOR.
         */
        @JvmField
        val SIZE_PARSER = ParserFunction(15)

        @JvmField
        val SPACING_PARSER = ParserFunction(16)

        /**
         * Tag 17 reads through the Visibility parser and falls back to OFFSET_PARSER_DEFAULT.
         */
        @JvmField
        val OFFSET_PARSER = ParserFunction(17)

        @JvmField
        val LIST_PARSER = ParserFunction(18)

        @JvmField
        val EXPRESSION_PARSER = ParserFunction(19)

        @JvmField
        val UNIT_PARSER = ParserFunction(20)

        @JvmField
        val PADDING_PARSER = ParserFunction(21)

        @JvmField
        val MARGIN_PARSER = ParserFunction(22)

        @JvmField
        val STRING_PARSER = ParserFunction(23)

        @JvmField
        val ENUM_PARSER = ParserFunction(24)

        @JvmField
        val RADIUS_PARSER = ParserFunction(25)

        @JvmField
        val OPACITY_PARSER = ParserFunction(26)

        @JvmField
        val WIDTH_PARSER = ParserFunction(27)

        /**
         * Tag 29 matches no listed branch, so this instance takes the else branch and reads a
         * BorderTemplate with no fallback.
         */
        @JvmField
        val HEIGHT_PARSER = ParserFunction(29)
    }
}
