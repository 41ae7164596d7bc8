/*
 * Holds only mutable int fields and no methods, so all logic that reads or writes them lives in
 * other classes.
 */
package unnamed;

/**
 * The shared state that the bitsliced steps update in place.
 */
final class CipherState {
    /**
     * Every field starts at zero, because Java zeroes int fields and this class has no constructor
     * or initializer.
     */
    int A, B, C, D, E, F, H, I, J, K, L, M;
    /**
     * The fields have no volatile or locking, so one instance updated from several threads needs
     * outside synchronization.
     */
    int N, O, P, Q, R, S, T, V, W, X, Y, Z;
    /**
     * Arithmetic on these ints wraps on overflow, as Java int arithmetic does, with no check here.
     */
    int a, aA, aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM;
    /**
     * The class is final and package-private, so only code in package unnamed can create or touch
     * a state, and no subclass can add fields.
     */
    int aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY;
    /**
     * Fields are reached directly by name, so renaming or removing one means changing every step
     * that uses it.
     */
    int aa, ab, ad, ae, af, ag, ai, al, am, an, ao, ap;
    int aq, ar, as, at, au, av, aw, ay, b, bA, bB, bC;
    int bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO;
    int bQ, bR, bS, bT, bU, bV, bX, bY, bZ, ba, bb, be;
    int bf, bg, bh, bi, bj, bk, bl, bn, bo, bp, br, bs;
    int bt, bu, bv, bw, bx, by, c, cA, cB, cC, cD, cE;
    int cF, ca, cb, cc, ce, cf, cg, ch, ci, cj, ck, cl;
    int cm, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz;
    int d, e, f, g, h, i, k, l, m, n, o, p;
    int r, s, s0, s1, s2, s3, s4, s6, s7, s8, s9, s10;
    int s11, s12, s13, s14, s15, s16, s17, s18, s19, s20, s21, s22;
    int s23, s24, s25, s26, s27, s28, s29, s30, s31, s32, s33, s34;
    int s35, s36, s37, s38, s39, s40, s41, s42, s43, s44, s45, s46;
    int s47, s48, s49, s50, s51, s52, s54, s55, s56, s57, s58, s59;
    int s60, s61, s62, s63, s64, s65, s66, s67, s68, s69, s70, s71;
    int s72, s73, s74, s75, s76, s77, s78, s79, s80, s81, s83, s84;
    int s85, s86, s87, s88, s89, s90, s91, s92, s93, s94, s95, s96;
    int s97, s98, s99, s100, s101, s102, s103, s104, s105, s106, s107, s108;
    int s109, s110, s111, s112, s113, s114, s115, s116, s118, s119, s120, s121;
    int s122, s123, s124, s125, s126, s127, s128, s129, s130, s131, s132, s133;
    int s134, s135, s136, s137, s138, s139, s140, s141, s142, s143, s144, s145;
    int s146, s147, s148, s149, s150, s151, s152, s153, s154, s155, s156, s157;
    int s158, s159, s161, s162, s163, s164, s165, s166, s168, s169, s170, s171;
    int s172, s173, s175, s176, s177, s179, s180, s181, s182, s183, s184, s185;
    int s186, s187, s188, s189, s190, s191, s192, s193, s194, t, u, v;
    int w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11;
    int w12, w13, w14, w15, w16, w17, w18, w19, w20, w22, w23, w25;
    int w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37;
    int w38, w39, w40, w41, w43, w45, w46, w47, w48, w49, w50, w51;
    int w52, w53, w54, w55, w56, w57, w58, w59, w60, w61, w62, w63;
    int w64, w65, w66, w67, w68, w69, w70, w71, w72, w73, w74, w75;
    int w76, w77, w78, w79, w80, w81, w82, w85, w86, w87, w88, w89;
    int w91, w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102;
    int w103, w104, w105, w106, w107, w108, w110, w111, w112, w113, w114, w115;
    int w116, w118, w119, w120, w121, w122, w123, w124, w125, w126, w127, w128;
    int w129, w130, w131, w132, w133, w134, w135, w136, w137, w138, w139, w140;
    int w141, w142, w143, w144, w145, w146, w147, w149, w150, w151, w152, w153;
    int w154, w155, w157, w158, w159, w160, w161, w162, w163, w164, x, y;
}
