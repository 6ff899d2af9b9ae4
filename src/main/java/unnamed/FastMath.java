package unnamed;

/* Float versions of the math functions that multiplyByCoefficients uses. */
final class FastMath
{
    /**
     * Each computes in double and rounds the result to float.
     */
    static float cos(float x)
    {
        return (float) Math.cos(x);
    }

    static float exp(float x)
    {
        return (float) Math.exp(x);
    }

    /* Natural logarithm. */
    static float ln(float x)
    {
        return (float) Math.log(x);
    }

    /* 2 to the given power. */
    static float pow2(int power)
    {
        // Negative powers give fractions, for example pow2(-1) = 0.5.
        return (float) Math.pow(2, power);
    }
}
