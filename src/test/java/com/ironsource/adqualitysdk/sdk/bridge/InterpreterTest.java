/*
 * Builds interpreter trees by hand and evaluates them in an EvalContext, with no environment and
 * no source position. Expressions give values through resolve, and statements give an EvalResult
 * that marks a return. Variables live in chained contexts: an assignment updates the scope that
 * already holds the name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import org.junit.Test;

public class InterpreterTest {
    /**
     * A root context with no parent, shared by all the checks in a test.
     */
    final EvalContext ctx = new EvalContext(null);

    /**
     * Wraps a literal so it can stand in any operand position.
     */
    static Expression v(Object value) {
        return new ValueExpression<>(value, null);
    }

    static VariableExpression var(String name) {
        return new VariableExpression(name, null);
    }

    /**
     * Resolves the tree and unwraps its value. The environment is null because none of these nodes
     * needs it.
     */
    static Object eval(Expression e, EvalContext ctx) {
        return e.resolve(ctx, null).getValue();
    }

    Object eval(Expression e) {
        return eval(e, ctx);
    }

    @Test
    public void arithmeticPromotesIntToLongToDoubleAndAddsStringsByConcatenation() {
        // Two ints stay int, a long operand makes the result long and a double makes it double. A
        // string on either side concatenates, so "a" plus 3 gives "a3".
        assertEquals(7, eval(new AddExpression(v(3), v(4), null)));
        assertEquals(7L, eval(new AddExpression(v(3), v(4L), null)));
        assertEquals(7.5, eval(new AddExpression(v(3L), v(4.5), null)));
        assertEquals("a3", eval(new AddExpression(v("a"), v(3), null)));
        assertEquals("3b", eval(new AddExpression(v(3), v("b"), null)));
        assertEquals(-1, eval(new SubtractOperation(v(3), v(4), null)));
        assertEquals(-1L, eval(new SubtractOperation(v(3L), v(4), null)));
        assertEquals(12, eval(new MultiplyOperation(v(3), v(4), null)));
        assertEquals(12L, eval(new MultiplyOperation(v(3), v(4L), null)));
        assertEquals(1.5, eval(new MultiplyOperation(v(3), v(0.5), null)));
        // Integer division truncates, so 7 / 3 gives 2. Only a double operand gives 3.5.
        assertEquals(2, eval(new DivideOperator(v(7), v(3), null)));
        assertEquals(2L, eval(new DivideOperator(v(7L), v(3), null)));
        assertEquals(3.5, eval(new DivideOperator(v(7), v(2.0), null)));
        assertEquals(1, eval(new ModuloOperation(v(7), v(3), null)));
        assertEquals(1L, eval(new ModuloOperation(v(7), v(3L), null)));
        // The remainder also works on doubles: 7.5 % 3 gives 1.5.
        assertEquals(1.5, eval(new ModuloOperation(v(7.5), v(3), null)));
    }

    @Test
    public void comparisonsAndLogicGiveBooleans() {
        // Equality compares numbers by value across types, so 2 equals 2.0, while a string never
        // equals a number.
        assertEquals(true, eval(new EqualityOperator(v(2), v(2.0), null)));
        assertEquals(true, eval(new EqualityOperator(v("a"), v("a"), null)));
        assertEquals(false, eval(new EqualityOperator(v("a"), v(1), null)));
        // Inequality of 2 and 2L is false, so they count as equal.
        assertEquals(false, eval(new InequalityOperator(v(2), v(2L), null)));
        assertEquals(true, eval(new InequalityOperator(v("a"), v("b"), null)));
        assertEquals(true, eval(new NegativeCheck(v(1), v(2.5), null)));
        assertEquals(false, eval(new PositiveCheck(v(2), v(2), null)));
        assertEquals(true, eval(new NonNegativeCheck(v(2), v(2), null)));
        assertEquals(true, eval(new NonPositiveCheck(v(2), v(3), null)));
        assertEquals(false, eval(new NonPositiveCheck(v(4), v(3), null)));
        // And gives a boolean, not an operand: a non-null "x" counts as true and null as false.
        assertEquals(true, eval(new AndOperator(v(true), v("x"), null)));
        assertEquals(false, eval(new AndOperator(v(true), v(null), null)));
        assertEquals(false, eval(new NotExpression(v(true), null)));
        // Not treats null as false, so not null gives true.
        assertEquals(true, eval(new NotExpression(v(null), null)));
        // a || b gives a when it holds, b otherwise
        assertEquals(1, eval(new OrOperator(v(1), v(2), null)));
        assertEquals(2, eval(new OrOperator(v(false), v(2), null)));
        // The shared empty expression evaluates to null.
        assertNull(EmptyExpression.getInstance().evaluate(ctx, null).getValue());
    }

    @Test
    public void variablesAreAssignedIncrementedDecrementedInTheScopeThatHoldsThem() {
        // Assignment gives the value it stored.
        assertEquals(5, eval(new AssignmentExpression(var("x"), v(5), null)));
        EvalContext inner = new EvalContext(ctx);
        // Increment gives the old value 5 and updates x in the outer context that holds it, so x
        // reads 6 from the root. Decrement likewise gives 6 and leaves 5.
        assertEquals(5, eval(new IncrementNode(var("x"), null), inner));
        assertEquals(6, eval(var("x")));
        assertEquals(6, eval(new DecrementNode(var("x"), null), inner));
        assertEquals(5, eval(var("x")));
        // A name that no outer scope holds is stored in the context it is assigned in.
        eval(new AssignmentExpression(var("y"), v(1), null), inner);
        assertEquals(1, eval(var("y"), inner));
    }

    static Statement statement(Expression e) {
        return new ExpressionStatement(e);
    }

    static BlockStatement block(Statement... statements) {
        return new BlockStatement(Arrays.asList(statements));
    }

    @Test
    public void controlFlowHonoursReturnBreakAndContinue() {
        // for (i = 0; i < 10; i++) { if (i == 3) continue; if (i == 6) break; n = n + 1 }
        ctx.store("n", 0);
        // Trace: i = 0, 1 and 2 count, i = 3 is skipped, i = 4 and 5 count, and i = 6 breaks. So n
        // ends at 5, i stays 6, and the break leaves a null value.
        Statement loop = new ForStatement(new AssignmentExpression(var("i"), v(0), null),
                new NegativeCheck(var("i"), v(10), null), new IncrementNode(var("i"), null),
                block(new IfStatement(new EqualityOperator(var("i"), v(3), null), new ContinueStatement(), null),
                        new IfStatement(new EqualityOperator(var("i"), v(6), null), new BreakStatement(), null),
                        statement(new AssignmentExpression(var("n"), new AddExpression(var("n"), v(1), null), null))));
        EvalResult result = loop.evaluate(ctx, null);
        assertNull(result.getValue());
        assertEquals(5, eval(var("n")));
        assertEquals(6, eval(var("i")));

        // for (i = 0; i < 10; i++) { if (i == 2) return i }
        result = new ForStatement(new AssignmentExpression(var("i"), v(0), null), new NegativeCheck(var("i"), v(10), null),
                new IncrementNode(var("i"), null),
                new IfStatement(new EqualityOperator(var("i"), v(2), null), new ReturnStatement(var("i")), null)).evaluate(ctx, null);
        // A return inside the loop ends it and comes out marked as a return with i's value 2.
        assertTrue(result.isReturn());
        assertEquals(2, result.getValue());

        // while (true) { if (n > 7) return n; n++ }
        Statement whileLoop = new WhileStatement(v(true), block(
                new IfStatement(new PositiveCheck(var("n"), v(7), null), new ReturnStatement(var("n")), null),
                statement(new IncrementNode(var("n"), null))));
        // n starts at 5 and is incremented until 8 > 7, so the loop returns 8.
        result = whileLoop.evaluate(ctx, null);
        assertTrue(result.isReturn());
        assertEquals(8, result.getValue());

        // while (n < 100) { n++; break }
        result = new WhileStatement(new NegativeCheck(var("n"), v(100), null),
                block(statement(new IncrementNode(var("n"), null)), new BreakStatement())).evaluate(ctx, null);
        // n goes from 8 to 9, then the break ends the loop after one pass.
        assertNull(result.getValue());
        assertEquals(9, eval(var("n")));

        // a block's variables stay in the block; the group node gives its inner value
        block(statement(new AssignmentExpression(var("local"), v(1), null))).evaluate(ctx, null);
        // The group node gives its inner value unchanged.
        assertEquals(9, eval(new GroupExpression(var("n"), null)));
        // An if with a false condition and no else gives the condition's value, false.
        assertEquals(false, new IfStatement(v(false), new ReturnStatement(v(1)), null).evaluate(ctx, null).getValue());

        try {
            // local was assigned inside the block, so it is gone afterwards and the lookup throws.
            ctx.lookup("local");
            fail();
        } catch (IllegalArgumentException expected) {
        }

        // try { null + 1 } catch (e) { return e }
        Statement attempt = new TryStatement(block(statement(new AddExpression(v(null), v(1), null))),
                block(new ReturnStatement(var("e"))), var("e"));
        // Adding 1 to null throws NullPointerException, which the catch binds to e and returns.
        assertTrue(attempt.evaluate(ctx, null).getValue() instanceof NullPointerException);
    }
}
