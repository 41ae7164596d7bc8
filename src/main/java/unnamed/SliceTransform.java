/*
 * Runs a fixed, branch-free network of one thousand bitwise steps (AND, OR, XOR, AND-NOT and NOT)
 * over the integer fields of the CipherState it was given at construction. Every step writes one
 * field from the current values of one or two fields, so each bit position is computed on its own
 * and no carries or shifts ever mix positions. Many fields serve both as inputs carried in from
 * earlier work and as scratch registers overwritten several times, so the step order defines the
 * result and no two lines may be swapped. Fields updated as x = y ^ x fold a new term into their
 * previous content, while fields rebuilt from other fields lose their old value.
 */
package unnamed;

/**
 * One round of a bitsliced boolean circuit that updates the shared state in place.
 * The byte array arguments are not used by this round.
 */
final class SliceTransform implements BlockTransform
{
    /**
     * The state whose fields are read and rewritten by transform; the reference is shared with
     * whoever built this object, and there is no locking, so any other holder sees the changes
     * immediately and callers must order access themselves.
     */
    final CipherState state;

    /**
     * Stores the reference without copying or checking it; a null state is accepted here and fails
     * with NullPointerException only at the first field access in transform.
     */
    SliceTransform(CipherState state)
    {
        this.state = state;
    }

    /**
     * Ignores both arrays and returns normally for any non-null state; the whole result lives in
     * the state fields, so a second call applies the network again to the already updated values
     * rather than repeating the same output.
     */
    @Override
    public void transform (byte[] plain, byte[] encrypted)
    {
        // Builds b in four steps from A, ao, bJ, Q and bu; with one-bit values A=1, ao=1, bJ=0,
        // Q=0, bu=0 the chain gives 1, 1, 1, 1, and setting bu=1 forces b to 0 at the last step.
        state.b = state.A & state.ao;
        state.b = state.bJ ^ state.b;
        state.b = state.b | state.Q;
        state.b = state.b & ~state.bu;
        // cv takes A & ~e and then adds Y; bO absorbs it, and the following XOR into b must come
        // after that, so that b is combined with the updated bO.
        state.cv = state.A & ~state.e;
        state.cv = state.Y ^ state.cv;
        // b is finished here as its four-step value XOR the new bO, and keeps that value until it
        // is rebuilt much later from A and bF.
        state.bO = state.cv ^ state.bO;
        state.b = state.bO ^ state.b;
        // cz = cC ^ (A & ~cz) clears the old cz wherever A is 0, leaving just cC there; bI and cs
        // then accumulate it, and cs relies on bI still holding this sum.
        state.cz = state.A & ~state.cz;
        state.cz = state.cC ^ state.cz;
        state.bI = state.cz ^ state.bI;
        state.cs = state.bI ^ state.cs;
        // bI is reused as scratch straight after cs has consumed it; it now holds ao ^ (A & ~e),
        // with ao still its incoming value, and feeds aW and then bS.
        state.bI = state.A & ~state.e;
        state.bI = state.ao ^ state.bI;
        state.aW = state.bI ^ state.aW;
        state.bS = state.aW ^ state.bS;
        // aW likewise becomes scratch once bS has read it, holding A & ~Y before S and am
        // accumulate it.
        state.aW = state.A & ~state.Y;
        state.S = state.aW ^ state.S;
        state.am = state.S ^ state.am;
        // bJ is rebuilt: cy ^ (A & bJ) goes into cm, then bJ is masked by Q and combined with at;
        // cy and at are read here with their incoming values, before both are overwritten further
        // down.
        state.bJ = state.A & state.bJ;
        state.bJ = state.cy ^ state.bJ;
        state.cm = state.bJ ^ state.cm;
        state.bJ = state.Q & state.bJ;
        state.bJ = state.at ^ state.bJ;
        // Five-step chain on cE: flip by A, clear where Q is 0 after inversion, add bx, OR with bu
        // and add the freshly accumulated cm; moving it below the later writes to bx or cm would
        // change cE.
        state.cE = state.cE ^ state.A;
        state.cE = state.Q & ~state.cE;
        state.cE = state.bx ^ state.cE;
        state.cE = state.bu | state.cE;
        state.cE = state.cm ^ state.cE;
        // by, aX, aE and f form an accumulation chain: each link XORs the previous one into its
        // own old value, so f ends as its old value XOR the whole chain, with by, aX and aE
        // changed as well.
        state.by = state.bs ^ state.by;
        state.aX = state.by ^ state.aX;
        state.aE = state.aX ^ state.aE;
        state.f = state.aE ^ state.f;
        // aE, aX and by now become scratch built from v, f and L; by = (v | f) & ~v reduces to f &
        // ~v, so v=0, f=1 gives 1 and v=1 gives 0. aX reads aE before aE is masked by ~L.
        state.aE = state.v | state.f;
        state.aX = state.L | state.aE;
        state.by = state.aE & ~state.v;
        state.aE = state.aE & ~state.L;
        state.aE = state.f ^ state.aE;
        // bs = f & v is a fresh scratch value feeding cm, by, bx, at and cy; the incoming bs was
        // already consumed by the by chain above.
        state.bs = state.f & state.v;
        state.cm = state.L | state.bs;
        state.cm = state.by ^ state.cm;
        state.cj = state.cm ^ state.cj;
        // by = bs ^ (L | bs) equals L & ~bs: L=1, bs=0 gives 1, while L=1, bs=1 gives 0.
        state.by = state.L | state.bs;
        state.by = state.bs ^ state.by;
        state.bx = state.bs & ~state.L;
        state.at = state.L | state.bs;
        state.at = state.D & state.at;
        // cy = bs ^ (bs & ~L) equals bs & L before the D mask is applied; for example bs=1, L=0
        // gives 1 ^ 1 = 0.
        state.cy = state.bs & ~state.L;
        state.cy = state.bs ^ state.cy;
        state.cy = state.D & ~state.cy;
        // bs is overwritten again, now bY & ~f, and the S, aW, bI and cz values that follow are
        // all built on this new bs together with H and br.
        state.bs = state.bY & ~state.f;
        state.X = state.bs ^ state.X;
        state.X = state.br | state.X;
        // S = bs ^ (H & ~bs) equals bs | H before br clears it; H=1, bs=0, br=0 gives 1.
        state.S = state.H & ~state.bs;
        state.S = state.bs ^ state.S;
        state.S = state.S & ~state.br;
        // aW is formed as H & ~bs twice, because the first copy is turned into f ^ aW and folded
        // into X, so the plain product must be recomputed for later use.
        state.aW = state.H & ~state.bs;
        state.aW = state.f ^ state.aW;
        state.X = state.aW ^ state.X;
        state.aW = state.H & ~state.bs;
        // bI = f | bs feeds ao, C and cz before bI itself is narrowed to H & bI, so those three
        // reads must come before the reassignment.
        state.bI = state.f | state.bs;
        state.ao = state.bI & ~state.br;
        state.C = state.bI ^ state.C;
        state.cz = state.bI ^ state.H;
        state.bI = state.H & state.bI;
        state.bI = state.bs ^ state.bI;
        state.cC = state.bI & ~state.br;
        // bO = H & ~f; cv then combines br | bO with cz and is ORed with Z.
        state.bO = state.H & ~state.f;
        state.cv = state.br | state.bO;
        state.cv = state.cz ^ state.cv;
        state.cv = state.Z | state.cv;
        // cz is reset to f ^ v and becomes the common term for ck, aX, aa, by and bx below.
        state.cz = state.f ^ state.v;
        state.aa = state.cz & ~state.L;
        state.aa = state.f ^ state.aa;
        state.ck = state.D & ~state.cz;
        state.ck = state.aE ^ state.ck;
        state.ck = state.aG & ~state.ck;
        // aX still holds L | aE from the earlier step (aE then being v | f), so aX ends as aa ^ (D
        // & ~(cz ^ (L | v | f))).
        state.aX = state.cz ^ state.aX;
        state.aX = state.D & ~state.aX;
        state.aX = state.aa ^ state.aX;
        // aa is rebuilt as v ^ (cz & ~L) because the previous aa was consumed by aX; it seeds aE
        // and, after a D mask, a new aa.
        state.aa = state.cz & ~state.L;
        state.aa = state.v ^ state.aa;
        // aE = cj ^ (aG & (f ^ (D & ~aa))) is a finished value read later, while aa is at once
        // recomputed from the same D & ~aa term.
        state.aE = state.D & ~state.aa;
        state.aE = state.f ^ state.aE;
        state.aE = state.aG & state.aE;
        state.aE = state.cj ^ state.aE;
        state.aa = state.D & ~state.aa;
        state.aa = state.by ^ state.aa;
        state.aa = state.aG & ~state.aa;
        // by = aX ^ (aG & (cm ^ (D & ~cz))); then aX = br | by and by & br split it by br, with aX
        // taken before by is narrowed.
        state.by = state.D & ~state.cz;
        state.by = state.cm ^ state.by;
        state.by = state.aG & state.by;
        state.by = state.aX ^ state.by;
        state.aX = state.br | state.by;
        state.by = state.by & state.br;
        // bx adds cz to its bs & ~L value, cy adds bx and ck adds cy; the br split of ck yields an
        // OR side (plus aE, accumulated into be) and an AND side (plus aE, accumulated into ci).
        state.bx = state.cz ^ state.bx;
        state.cy = state.bx ^ state.cy;
        state.ck = state.cy ^ state.ck;
        state.cy = state.br | state.ck;
        state.cy = state.aE ^ state.cy;
        state.be = state.cy ^ state.be;
        // cy is overwritten with aP ^ be right after be absorbs it, so later reads of cy see this
        // sum rather than the branch result.
        state.cy = state.aP ^ state.be;
        state.ck = state.br & state.ck;
        state.ck = state.aE ^ state.ck;
        state.ci = state.ck ^ state.ci;
        // ci masks bp, and the result plus bB is accumulated into P; the incoming bp and bB are
        // consumed here before both are reset below.
        state.bp = state.ci & state.bp;
        state.bp = state.bB ^ state.bp;
        state.P = state.bp ^ state.P;
        // bp = ci ^ M and bB = M & ci, and below g and cr both become M & ~ci and ag becomes M &
        // ci; none of these five is read again in this round.
        state.bp = state.ci ^ state.M;
        state.bB = state.M & state.ci;
        // g and ag first accumulate into aG and F using their incoming values with cr and cq, and
        // only afterwards become M and ci products; reversing the order would feed the new
        // products into aG and F.
        state.g = state.ci & ~state.g;
        state.g = state.cr ^ state.g;
        state.aG = state.g ^ state.aG;
        state.g = state.M & ~state.ci;
        state.cr = state.M & ~state.ci;
        state.ag = state.ci & ~state.ag;
        state.ag = state.cq ^ state.ag;
        state.F = state.ag ^ state.F;
        state.ag = state.M & state.ci;
        // aF = cq ^ (aF & ~ci) ^ bY, where bY still holds its incoming value; bY is reassigned
        // only further down.
        state.aF = state.aF & ~state.ci;
        state.aF = state.cq ^ state.aF;
        state.aF = state.aF ^ state.bY;
        state.at = state.bx ^ state.at;
        state.aa = state.at ^ state.aa;
        state.aX = state.aa ^ state.aX;
        state.I = state.aX ^ state.I;
        state.bS = state.I & state.bS;
        state.bS = state.aq ^ state.bS;
        state.cf = state.bS ^ state.cf;
        state.cs = state.I & state.cs;
        state.cs = state.cE ^ state.cs;
        state.h = state.cs ^ state.h;
        state.am = state.I & ~state.am;
        state.am = state.aw ^ state.am;
        state.V = state.am ^ state.V;
        // am, aw, cs and cE all receive the same V & F; they stay separate because each is later
        // combined with a different term before being read.
        state.am = state.V & state.F;
        state.aw = state.V & state.F;
        state.cs = state.V & state.F;
        state.cE = state.V & state.F;
        // bJ = b ^ (I & ~bJ) is accumulated into v, and bJ is then reset to aG | v using that new
        // v.
        state.bJ = state.I & ~state.bJ;
        state.bJ = state.b ^ state.bJ;
        state.v = state.bJ ^ state.v;
        state.bJ = state.aG | state.v;
        // by ^ aa is accumulated into bT, which then gates the long series of masks below; bT is
        // not written again in this round.
        state.by = state.aa ^ state.by;
        state.bT = state.by ^ state.bT;
        // Each block from here follows one pattern: x = bT & x (or bT & ~x, or bT | x), then x =
        // partner ^ x, often masked or ORed with c; for example bk = cp ^ (bk & bT).
        state.bk = state.bk & state.bT;
        state.bk = state.cp ^ state.bk;
        state.ai = state.ai & state.bT;
        state.ai = state.aT ^ state.ai;
        // ai is masked by ~c and then combined with the fresh bk, so bk must be computed first and
        // overwritten only afterwards.
        state.ai = state.ai & ~state.c;
        state.ai = state.bk ^ state.ai;
        // bk restarts as c | (ct ^ (bT & ~aD)), reading aD and ct before either is reassigned.
        state.bk = state.bT & ~state.aD;
        state.bk = state.ct ^ state.bk;
        state.bk = state.bk | state.c;
        state.ct = state.bT & ~state.bM;
        state.ct = state.t ^ state.ct;
        state.ct = state.ct | state.c;
        // aQ is built from its own value, bM and c, then XORed with cp after cp is rebuilt as aD ^
        // (bT | cp); the same cp is also folded into bk.
        state.aQ = state.bT & ~state.aQ;
        state.aQ = state.bM ^ state.aQ;
        state.aQ = state.c & state.aQ;
        state.ae = state.ae & state.bT;
        state.ae = state.O ^ state.ae;
        state.cp = state.bT | state.cp;
        state.cp = state.aD ^ state.cp;
        state.bk = state.cp ^ state.bk;
        state.aQ = state.cp ^ state.aQ;
        // aY = aY ^ bT is added to ct, so ct becomes aY ^ ((t ^ (bT & ~bM)) | c), where t is still
        // its incoming value.
        state.aY = state.aY ^ state.bT;
        state.ct = state.aY ^ state.ct;
        // cl absorbs ae, which was set above to O ^ (ae & bT), before ae is rebuilt from t, c and
        // aT.
        state.cl = state.bT & state.cl;
        state.cl = state.aT ^ state.cl;
        state.cl = state.cl | state.c;
        state.cl = state.ae ^ state.cl;
        // ae restarts as c | (t & ~bT) and then adds aT = aR ^ (bT & ~aT); the old aT was already
        // used by ai and cl, and aR is still its incoming value.
        state.ae = state.t & ~state.bT;
        state.ae = state.c | state.ae;
        state.aT = state.bT & ~state.aT;
        state.aT = state.aR ^ state.aT;
        state.ae = state.aT ^ state.ae;
        // aT restarts yet again from y and au, is masked by ~c and is XORed with t after t absorbs
        // bT.
        state.aT = state.bT & ~state.y;
        state.aT = state.au ^ state.aT;
        state.aT = state.aT & ~state.c;
        state.t = state.t ^ state.bT;
        state.aT = state.t ^ state.aT;
        // bG = c | (cc ^ (bT & ~bG)) and cB = cD ^ (bT & cB), then bG adds cB; cc and cD are read
        // here and reassigned immediately below.
        state.bG = state.bT & ~state.bG;
        state.bG = state.cc ^ state.bG;
        state.bG = state.c | state.bG;
        state.cB = state.bT & state.cB;
        state.cB = state.cD ^ state.cB;
        state.bG = state.cB ^ state.bG;
        // cB and cD both start as H & ~f; cD becomes ((H & ~f) ^ bs) & ~br with bs still holding
        // bY & ~f.
        state.cB = state.H & ~state.f;
        state.cD = state.H & ~state.f;
        state.cD = state.bs ^ state.cD;
        state.cD = state.cD & ~state.br;
        // cc = bY | f masks H for three copies in t, au and bs before cc is replaced by bY & f.
        state.cc = state.bY | state.f;
        state.t = state.H & ~state.cc;
        state.au = state.H & ~state.cc;
        state.au = state.bs ^ state.au;
        // bs = cc ^ (H & ~cc) equals H | cc, that is H | bY | f; for example H=0, bY=0, f=1 gives
        // 1.
        state.bs = state.H & ~state.cc;
        state.bs = state.cc ^ state.bs;
        state.cc = state.bY & state.f;
        // aR = f & ~bY enters cD, which is then ORed with Z and XORed with X; X still holds the
        // value built above from bs and aW.
        state.aR = state.f & ~state.bY;
        state.cD = state.aR ^ state.cD;
        state.cD = state.Z | state.cD;
        state.cD = state.X ^ state.cD;
        // X = aR ^ (H & ~aR) equals H | aR, which br then masks from the other side (br & ~X)
        // before bO and Z are mixed in.
        state.X = state.H & ~state.aR;
        state.X = state.aR ^ state.X;
        state.X = state.br & ~state.X;
        state.X = state.bO ^ state.X;
        state.X = state.Z | state.X;
        // bO = f & ~aR reduces to f & bY; aY takes br | bO, and aN absorbs bO and is added to cv.
        state.bO = state.f & ~state.aR;
        state.aY = state.br | state.bO;
        state.aN = state.bO ^ state.aN;
        state.cv = state.aN ^ state.cv;
        // aN is recomputed as aR ^ (H & aR), equal to aR & ~H: aR=1 with H=1 gives 0, with H=0
        // gives 1; cp, ao, bO and aY use this aN.
        state.aN = state.H & state.aR;
        state.aN = state.aR ^ state.aN;
        state.cp = state.aN & state.br;
        state.cp = state.bO ^ state.cp;
        state.cp = state.Z | state.cp;
        state.ao = state.aN ^ state.ao;
        state.ao = state.Z | state.ao;
        state.bO = state.br | state.aN;
        state.bO = state.bI ^ state.bO;
        state.cp = state.bO ^ state.cp;
        state.aY = state.aN ^ state.aY;
        state.aY = state.aY & ~state.Z;
        // aN is replaced by bY ^ f; aW, still H & ~bs from its recomputation above, adds it, and
        // after br and the new bs shape it the term is added to aY.
        state.aN = state.bY ^ state.f;
        state.aW = state.aN ^ state.aW;
        state.aW = state.aW & ~state.br;
        state.aW = state.bs ^ state.aW;
        state.aY = state.aW ^ state.aY;
        // aY is masked by bt, added to cp and accumulated into bF, the key input of the next
        // block.
        state.aY = state.bt & ~state.aY;
        state.aY = state.cp ^ state.aY;
        state.bF = state.aY ^ state.bF;
        state.aY = state.A & state.bF;
        state.aY = state.aY & ~state.I;
        state.aY = state.bb | state.aY;
        state.cp = state.k ^ state.bF;
        state.aW = state.A & state.cp;
        state.bs = state.cp ^ state.A;
        state.bO = state.k & ~state.bF;
        state.bI = state.A & state.bO;
        state.bI = state.k ^ state.bI;
        state.aD = state.bI | state.I;
        state.aD = state.k ^ state.aD;
        state.aD = state.bb | state.aD;
        // bM starts as A & bO and feeds both by and aa through I & ~bM before it is narrowed to I
        // & bM and rebuilt with A, bb and aa.
        state.bM = state.A & state.bO;
        state.by = state.I & ~state.bM;
        state.by = state.k ^ state.by;
        state.aa = state.I & ~state.bM;
        state.aa = state.cp ^ state.aa;
        state.bM = state.I & state.bM;
        state.bM = state.A ^ state.bM;
        state.bM = state.bM & ~state.bb;
        state.bM = state.aa ^ state.bM;
        state.aa = state.A & ~state.bO;
        state.aa = state.bF ^ state.aa;
        state.b = state.A & ~state.bF;
        state.b = state.bF ^ state.b;
        state.bS = state.b & ~state.I;
        state.bS = state.A ^ state.bS;
        state.bS = state.bb | state.bS;
        state.b = state.b & ~state.I;
        // ct = aQ ^ (bF & ~ct) uses aQ as built above from bM, c and cp, and is then folded into
        // L.
        state.ct = state.bF & ~state.ct;
        state.ct = state.aQ ^ state.ct;
        state.L = state.ct ^ state.L;
        // The next six values are simple functions of h and the new L; with h=1, L=0: ct=1, aQ=0,
        // aq=0, aX=0, at=1, bx=1, cq=1. aq and aX both equal L & ~h, and bx and cq both equal h &
        // ~L.
        state.ct = state.h ^ state.L;
        state.aQ = state.h & state.L;
        state.aq = state.L & ~state.aQ;
        state.aX = state.L & ~state.h;
        state.at = state.h | state.L;
        state.bx = state.at & ~state.L;
        state.cq = state.h & ~state.L;
        // cl = bk ^ (bF & ~cl) is accumulated into aL, after which cl is reused for a different
        // expression in bF, k, A, bO and I.
        state.cl = state.bF & ~state.cl;
        state.cl = state.bk ^ state.cl;
        state.aL = state.cl ^ state.aL;
        state.cl = state.bF & state.k;
        state.cl = state.A & state.cl;
        state.cl = state.bO ^ state.cl;
        state.cl = state.I & state.cl;
        // bk = k | bF; ck and bO are derived from it, and bO = bk ^ A is added to cl, which
        // finishes the term accumulated into aD.
        state.bk = state.k | state.bF;
        state.ck = state.A & ~state.bk;
        state.ck = state.bO ^ state.ck;
        state.ck = state.ck & ~state.I;
        state.bO = state.bk ^ state.A;
        state.cl = state.bO ^ state.cl;
        state.aD = state.cl ^ state.aD;
        state.aW = state.bk ^ state.aW;
        state.aW = state.aW | state.I;
        state.aW = state.bI ^ state.aW;
        // ai = bG ^ (bF & ~ai) is accumulated into ap, and only then is ai restarted as I & ~(A &
        // ~bF).
        state.ai = state.bF & ~state.ai;
        state.ai = state.bG ^ state.ai;
        state.ap = state.ai ^ state.ap;
        state.ai = state.A & ~state.bF;
        state.ai = state.I & ~state.ai;
        // bG is rebuilt over seven steps and accumulated into bE; its inputs aW and aD were
        // completed just above, so this block must stay after them.
        state.bG = state.A & state.bF;
        state.bG = state.cp ^ state.bG;
        state.bG = state.bG | state.I;
        state.bG = state.k ^ state.bG;
        state.bG = state.bG & ~state.bb;
        state.bG = state.aW ^ state.bG;
        state.bG = state.c & ~state.bG;
        state.bG = state.aD ^ state.bG;
        state.bE = state.bG ^ state.bE;
        // aT = ae ^ (bF & ~aT) is accumulated into p; aT then becomes bF & ~k, so ae = bF & ~aT
        // reduces to bF & k before I, bb, by and c are applied.
        state.aT = state.bF & ~state.aT;
        state.aT = state.ae ^ state.aT;
        state.p = state.aT ^ state.p;
        state.aT = state.bF & ~state.k;
        state.ae = state.bF & ~state.aT;
        state.ae = state.I & ~state.ae;
        state.ae = state.bb | state.ae;
        state.ae = state.by ^ state.ae;
        state.ae = state.c & ~state.ae;
        // b adds aT (now bF & ~k) to (A | bF) & ~I, then bb, ck, c and bM shape the term
        // accumulated into N.
        state.b = state.aT ^ state.b;
        state.b = state.bb | state.b;
        state.b = state.ck ^ state.b;
        state.b = state.c & state.b;
        state.b = state.bM ^ state.b;
        state.N = state.b ^ state.N;
        // N, F, V, h, aL and p now generate many products: b = N & F, cl = F ^ N, and terms such
        // as V & ~cl, each used once or twice before reassignment.
        state.b = state.N & state.F;
        state.bM = state.V & state.b;
        state.bM = state.N ^ state.bM;
        state.bM = state.aL & ~state.bM;
        state.ck = state.V & state.b;
        state.by = state.V & ~state.N;
        state.by = state.F ^ state.by;
        state.by = state.by | state.aL;
        // bG = N & h gives aD = h & ~bG, that is h & ~N; cE adds N to the V & F copy it received
        // earlier.
        state.bG = state.N & state.h;
        state.aD = state.h & ~state.bG;
        state.cE = state.N ^ state.cE;
        state.aW = state.V & ~state.N;
        // cp = N & ~h is a fresh product; the same value reappears below as cE & ~h in aW.
        state.cp = state.N & ~state.h;
        state.cl = state.F ^ state.N;
        state.bO = state.V & ~state.cl;
        state.bO = state.F ^ state.bO;
        state.bO = state.aL & state.bO;
        state.bO = state.N ^ state.bO;
        state.aE = state.V & ~state.cl;
        state.aE = state.b ^ state.aE;
        state.aE = state.aE & ~state.aL;
        // cz and cm both start as V & cl; cz is later extended with aW and cw, while cm is read
        // into bh and cj before it is reassigned.
        state.cz = state.V & state.cl;
        state.cm = state.V & state.cl;
        // aw adds cl to its V & F copy, is masked by ~aL, collects cA and then serves as the
        // partner added to aE under al.
        state.aw = state.cl ^ state.aw;
        state.aw = state.aw & ~state.aL;
        state.cj = state.V & ~state.cl;
        state.cu = state.N & state.p;
        // cA = F | N; aW = cA ^ (V & ~N) seeds bh and bM, and cA is narrowed to b ^ (V & ~cA),
        // that is (N & F) ^ (V & ~(F | N)).
        state.cA = state.F | state.N;
        state.aW = state.cA ^ state.aW;
        state.bh = state.aW | state.aL;
        state.bh = state.cm ^ state.bh;
        state.bM = state.aW ^ state.bM;
        state.cA = state.V & ~state.cA;
        state.cA = state.b ^ state.cA;
        state.aw = state.cA ^ state.aw;
        state.cA = state.aL & state.cA;
        // b is reused as h & ~N once its N & F value has been consumed by bM, ck, aE and cA.
        state.b = state.h & ~state.N;
        // aW = F & ~N feeds cz, cw and cs; aW | N then equals F | N and seeds ch, cj and cm.
        state.aW = state.F & ~state.N;
        state.cz = state.aW ^ state.cz;
        state.by = state.cz ^ state.by;
        state.cz = state.aW | state.aL;
        state.cw = state.V & ~state.aW;
        state.cs = state.aW ^ state.cs;
        // aV = cE ^ (cs & ~aL) reads cs before cs is narrowed the same way and F is added to it.
        state.aV = state.cs & ~state.aL;
        state.aV = state.cE ^ state.aV;
        state.cs = state.cs & ~state.aL;
        state.cs = state.F ^ state.cs;
        state.aW = state.aW | state.N;
        state.ch = state.V & state.aW;
        state.ch = state.ch & ~state.aL;
        state.cj = state.aW ^ state.cj;
        state.cj = state.aL & state.cj;
        state.cj = state.cm ^ state.cj;
        state.cm = state.V & state.aW;
        state.cm = state.aW ^ state.cm;
        state.cm = state.cm & ~state.aL;
        state.cm = state.cE ^ state.cm;
        // cE is reset to N | h, so aW = cE & ~h equals N & ~h, the same as cp above; bj takes p |
        // aW.
        state.cE = state.N | state.h;
        state.aW = state.cE & ~state.h;
        state.bj = state.p | state.aW;
        // bZ = N & ~F is shared by ck, cw and am; once those are finished bZ is reassigned to N ^
        // h.
        state.bZ = state.N & ~state.F;
        state.ck = state.bZ ^ state.ck;
        state.cA = state.ck ^ state.cA;
        state.ck = state.ck & ~state.aL;
        state.ck = state.N ^ state.ck;
        state.cw = state.bZ ^ state.cw;
        state.cz = state.cw ^ state.cz;
        state.cw = state.V & state.bZ;
        state.cw = state.cl ^ state.cw;
        state.ch = state.cw ^ state.ch;
        state.am = state.bZ ^ state.am;
        state.cw = state.am & ~state.aL;
        state.cw = state.bZ ^ state.cw;
        state.am = state.am & ~state.aL;
        state.am = state.V ^ state.am;
        state.bZ = state.N ^ state.h;
        // cl is reused as A & aT with aT still bF & ~k; ai collects it, is masked by ~bb, adds cl
        // = bs ^ (I & ~aT) and joins ae together with H.
        state.cl = state.A & state.aT;
        state.ai = state.cl ^ state.ai;
        state.ai = state.ai & ~state.bb;
        state.cl = state.I & ~state.aT;
        state.cl = state.bs ^ state.cl;
        state.ai = state.cl ^ state.ai;
        state.ae = state.ai ^ state.ae;
        state.ae = state.ae ^ state.H;
        // aT = bk ^ (A & ~aT) is split by I: I & ~aT goes into bk and bS, I & aT into aY; both
        // reads happen before aT is replaced.
        state.aT = state.A & ~state.aT;
        state.aT = state.bk ^ state.aT;
        state.bk = state.I & ~state.aT;
        state.bk = state.aa ^ state.bk;
        state.bS = state.bk ^ state.bS;
        state.bS = state.c & ~state.bS;
        state.aT = state.I & state.aT;
        state.aT = state.bI ^ state.aT;
        state.aY = state.aT ^ state.aY;
        state.bS = state.aY ^ state.bS;
        // T accumulates the bS result; bS and aY then both become h & T, and bx becomes T & ~bx
        // with bx still h & ~L.
        state.T = state.bS ^ state.T;
        state.bS = state.h & state.T;
        state.aY = state.h & state.T;
        state.bx = state.T & ~state.bx;
        // t, cC, cB, S and X collect aN terms with aN still bY ^ f; S is then shaped by H, bY, Z,
        // au and bt before being accumulated into u.
        state.t = state.aN ^ state.t;
        state.cC = state.t ^ state.cC;
        state.cB = state.aN ^ state.cB;
        state.S = state.cB ^ state.S;
        state.X = state.S ^ state.X;
        state.S = state.H & ~state.aN;
        state.S = state.bY ^ state.S;
        state.S = state.S & ~state.Z;
        state.S = state.au ^ state.S;
        state.S = state.bt & ~state.S;
        state.S = state.X ^ state.S;
        state.u = state.S ^ state.u;
        // S = (e | u) & ~e equals u & ~e; au, bY and cB are three identical copies of K | S, each
        // later combined with a different term. With u=1, e=0: S=1 and all three copies are 1.
        state.S = state.e | state.u;
        state.S = state.S & ~state.e;
        state.X = state.K | state.S;
        state.X = state.e ^ state.X;
        state.au = state.K | state.S;
        state.bY = state.K | state.S;
        state.cB = state.K | state.S;
        // t = bK & ~(S ^ (e & ~u & ~K)); S is then set to u & e, so aT = e & ~S equals e & ~u.
        state.t = state.e & ~state.u;
        state.t = state.t & ~state.K;
        state.t = state.S ^ state.t;
        state.t = state.bK & ~state.t;
        state.S = state.u & state.e;
        state.aT = state.e & ~state.S;
        state.bI = state.K | state.aT;
        state.bI = state.S ^ state.bI;
        // S returns to u & ~e because the previous S was overwritten by u & e; au, bk and S itself
        // build on this value.
        state.S = state.u & ~state.e;
        state.au = state.S ^ state.au;
        state.au = state.bK & ~state.au;
        state.bk = state.S & ~state.K;
        state.bk = state.bK & ~state.bk;
        state.S = state.S & ~state.K;
        state.S = state.aT ^ state.S;
        state.au = state.S ^ state.au;
        state.bk = state.S ^ state.bk;
        // S = bK & u is XORed with bY once bY has added aT = u ^ e; before that bY was K | S with
        // S then u & ~e.
        state.S = state.bK & state.u;
        state.aT = state.u ^ state.e;
        state.bY = state.aT ^ state.bY;
        state.S = state.bY ^ state.S;
        state.bY = state.bK & state.aT;
        state.bY = state.X ^ state.bY;
        state.bY = state.bY & state.m;
        state.X = state.K | state.aT;
        state.X = state.u ^ state.X;
        state.t = state.X ^ state.t;
        state.bY = state.t ^ state.bY;
        // t reads bY before bY is masked by ~bu, so t = bu & ~bY and bY & ~bu split bY by bu.
        state.t = state.bu & ~state.bY;
        state.bY = state.bY & ~state.bu;
        // X is rebuilt as e ^ (K | aT); aa adds cB (still K | (u & ~e)) after the bK mask, then m
        // and au are applied, and the result joins t to form the term accumulated into al.
        state.X = state.K | state.aT;
        state.X = state.e ^ state.X;
        state.aa = state.bK & ~state.X;
        state.aa = state.cB ^ state.aa;
        state.aa = state.m & state.aa;
        state.aa = state.au ^ state.aa;
        state.t = state.aa ^ state.t;
        state.al = state.t ^ state.al;
        // al gates eight partial values built earlier: cw, bM, aV, cs, aE, bh, cA and am each
        // become al & x or al & ~x and add a partner, so all of them must be complete before this
        // block.
        state.cw = state.al & state.cw;
        state.cw = state.ck ^ state.cw;
        state.bM = state.al & state.bM;
        state.bM = state.cz ^ state.bM;
        state.aV = state.al & ~state.aV;
        state.aV = state.cm ^ state.aV;
        state.cs = state.al & ~state.cs;
        state.cs = state.ch ^ state.cs;
        state.aE = state.al & ~state.aE;
        state.aE = state.aw ^ state.aE;
        state.bh = state.al & state.bh;
        state.bh = state.cj ^ state.bh;
        state.cA = state.al & ~state.cA;
        state.cA = state.by ^ state.cA;
        state.am = state.al & state.am;
        state.am = state.bO ^ state.am;
        // bY adds aa and is accumulated into ab; X is reworked from bK, e, m and S into the term
        // that, with aT and bu, is accumulated into l.
        state.bY = state.aa ^ state.bY;
        state.ab = state.bY ^ state.ab;
        state.X = state.bK & ~state.X;
        state.X = state.e ^ state.X;
        state.X = state.m & ~state.X;
        state.X = state.S ^ state.X;
        state.aT = state.bK & state.aT;
        state.aT = state.bI ^ state.aT;
        state.aT = state.m & state.aT;
        state.aT = state.bk ^ state.aT;
        state.bk = state.bu & ~state.aT;
        state.bk = state.X ^ state.bk;
        state.l = state.bk ^ state.l;
        // bk = P ^ (l & ~P) equals l | P; bI and S both start as l & P, and S then becomes P ^ S,
        // that is P & ~l. For l=0, P=1: bk=1, bI=0, S=1.
        state.bk = state.l & ~state.P;
        state.bk = state.P ^ state.bk;
        state.bI = state.l & state.P;
        state.S = state.l & state.P;
        state.S = state.P ^ state.S;
        // bY = bI ^ (S & ~bE) is taken before S is masked by ~bE; bI is then changed to l & ~P.
        state.bY = state.S & ~state.bE;
        state.bY = state.bI ^ state.bY;
        state.S = state.S & ~state.bE;
        state.bI = state.l & ~state.P;
        // aT finishes as bt ^ X ^ (aT & ~bu); it stays as a result and also drives the products
        // with aF that follow.
        state.aT = state.aT & ~state.bu;
        state.aT = state.X ^ state.aT;
        state.aT = state.aT ^ state.bt;
        // X = aT & ~aF, aa = X | aF (equal to aT | aF), bO = aT | aF, aw = aT ^ aF, ch = aF & aT,
        // cm = aF & ~aT, and cz = aF & ~cm equals aF & aT; by and cj are both ap | bO, and cj then
        // adds cm.
        state.X = state.aT & ~state.aF;
        state.aa = state.X | state.aF;
        state.bO = state.aT | state.aF;
        state.by = state.ap | state.bO;
        state.cj = state.ap | state.bO;
        state.aw = state.aT ^ state.aF;
        state.ch = state.aF & state.aT;
        state.cm = state.aF & ~state.aT;
        state.cj = state.cm ^ state.cj;
        state.cz = state.aF & ~state.cm;
        // ck = cc ^ (H & aN) with cc as set above from bY and f; it is accumulated into bv, shaped
        // by Z, cC, bt and cD, and the result is accumulated into bC.
        state.ck = state.H & state.aN;
        state.ck = state.cc ^ state.ck;
        state.bv = state.ck ^ state.bv;
        state.bv = state.bv & ~state.Z;
        state.bv = state.cC ^ state.bv;
        state.bv = state.bt & state.bv;
        state.bv = state.cD ^ state.bv;
        state.bC = state.bv ^ state.bC;
        // bC now gates many terms: each block takes bC & x, bC & ~x or bC combined with another
        // field, adds a partner and often ORs with E or M; partners such as W, bL, ca and ba are
        // read before the block that overwrites them.
        state.bv = state.a ^ state.bC;
        state.cD = state.K | state.bC;
        state.cC = state.bC & ~state.W;
        state.cC = state.bL ^ state.cC;
        state.cC = state.E | state.cC;
        state.ck = state.ba & ~state.bC;
        state.ck = state.cF ^ state.ck;
        state.ck = state.E | state.ck;
        state.ca = state.bC & ~state.ca;
        state.ca = state.d ^ state.ca;
        state.cC = state.ca ^ state.cC;
        // ca = bv ^ (E | (s ^ (bC & o))) where bv is a ^ bC; o is read here before o itself is
        // updated further down.
        state.ca = state.bC & state.o;
        state.ca = state.s ^ state.ca;
        state.ca = state.E | state.ca;
        state.ca = state.bv ^ state.ca;
        state.bL = state.bC & ~state.bL;
        state.bL = state.W ^ state.bL;
        state.bL = state.E | state.bL;
        state.W = state.bC & state.ba;
        state.W = state.ba ^ state.W;
        state.bv = state.W & ~state.E;
        state.bv = state.W ^ state.bv;
        state.bv = state.bv | state.M;
        // W = bC & ~aP drives s, d and cc; d = (W ^ be) & K & ~cF, with K still its incoming
        // value.
        state.W = state.bC & ~state.aP;
        state.s = state.be & state.W;
        state.d = state.W ^ state.be;
        state.d = state.d & state.K;
        state.d = state.d & ~state.cF;
        state.cc = state.W & state.K;
        // cg, r, bv and bi form an accumulation chain; bi ends as its old value XOR bv, and bv is
        // then replaced by P ^ bi.
        state.cg = state.bC & ~state.cg;
        state.cg = state.bH ^ state.cg;
        state.r = state.cg ^ state.r;
        state.bv = state.r ^ state.bv;
        state.bi = state.bv ^ state.bi;
        state.bv = state.P ^ state.bi;
        state.r = state.bv ^ state.l;
        state.r = state.r | state.bE;
        // cg and bH both start as l & ~bv; bH becomes bv ^ bH, equal to bv | l, and is ORed with
        // bE.
        state.cg = state.l & ~state.bv;
        state.bH = state.l & ~state.bv;
        state.bH = state.bv ^ state.bH;
        state.bH = state.bH | state.bE;
        // t = bi & ~P is the common term for bI, au, cB, ai, cl and bk; each reads t before t is
        // reassigned.
        state.t = state.bi & ~state.P;
        state.bI = state.t ^ state.bI;
        state.bI = state.bE & state.bI;
        state.bI = state.bk ^ state.bI;
        state.au = state.bi & ~state.t;
        state.au = state.l & ~state.au;
        state.au = state.t ^ state.au;
        state.au = state.au | state.bE;
        state.cB = state.l & state.t;
        state.cB = state.cB & ~state.bE;
        state.ai = state.t & ~state.bE;
        state.ai = state.l ^ state.ai;
        state.cl = state.t ^ state.l;
        state.bs = state.cl | state.bE;
        state.bs = state.bk ^ state.bs;
        state.bk = state.l & ~state.t;
        state.bk = state.bv ^ state.bk;
        // bv = bk | bE is read before bk becomes bk ^ bE, so both use the same bk.
        state.bv = state.bk | state.bE;
        state.bk = state.bk ^ state.bE;
        // i = P & ~bi first joins cg and S; cg = bi | i, which equals bi | P, then serves aH, cx,
        // cl and ce.
        state.i = state.P & ~state.bi;
        state.cg = state.i ^ state.cg;
        state.S = state.cg ^ state.S;
        state.cg = state.bi | state.i;
        state.aH = state.l & state.cg;
        state.aH = state.i ^ state.aH;
        state.cx = state.bE & state.cg;
        state.cx = state.cl ^ state.cx;
        state.cl = state.l & state.cg;
        state.cl = state.t ^ state.cl;
        state.cl = state.cl ^ state.bE;
        state.ce = state.l & state.cg;
        state.ce = state.bi ^ state.ce;
        state.ce = state.ce | state.bE;
        state.i = state.l & state.i;
        state.i = state.t ^ state.i;
        state.ce = state.i ^ state.ce;
        state.i = state.l & state.bi;
        state.au = state.i ^ state.au;
        state.i = state.l & state.bi;
        // t restarts as P & bi, joins i for bH, becomes t ^ l for bv, and a final t is built from
        // bi | P, cg, bE and aH.
        state.t = state.P & state.bi;
        state.i = state.t ^ state.i;
        state.bH = state.i ^ state.bH;
        state.t = state.t ^ state.l;
        state.bv = state.t ^ state.bv;
        state.t = state.bi | state.P;
        state.t = state.l & ~state.t;
        state.t = state.cg ^ state.t;
        state.t = state.t & ~state.bE;
        state.t = state.aH ^ state.t;
        // aS, aU, aH, cg, i, bX, bD and bU are built from bC, be, aP, K, W and cF; cg = aP & bC
        // replaces the l-based cg, which was already consumed.
        state.aS = state.bC & ~state.aS;
        state.aS = state.aU ^ state.aS;
        state.aS = state.aS & ~state.E;
        state.aU = state.aP ^ state.bC;
        state.cc = state.aU ^ state.cc;
        state.cc = state.cF | state.cc;
        state.aH = state.be & state.bC;
        state.cg = state.aP & state.bC;
        state.aH = state.cg ^ state.aH;
        state.aH = state.K | state.aH;
        state.i = state.be & ~state.cg;
        state.i = state.cg ^ state.i;
        state.i = state.i & ~state.cF;
        state.bX = state.be & ~state.cg;
        state.bX = state.W ^ state.bX;
        state.bX = state.bX & ~state.K;
        state.bD = state.be & ~state.cg;
        state.bD = state.bC ^ state.bD;
        state.bX = state.bD ^ state.bX;
        // d collects bX, is ORed with bK and later adds i; the sum is accumulated into bn.
        state.d = state.bX ^ state.d;
        state.d = state.bK | state.d;
        state.bX = state.be & state.cg;
        state.bX = state.W ^ state.bX;
        state.bX = state.bX & ~state.K;
        state.bD = state.bC & ~state.cg;
        state.bD = state.be & ~state.bD;
        state.bU = state.be & state.cg;
        state.bU = state.K | state.bU;
        state.bU = state.aU ^ state.bU;
        state.i = state.bU ^ state.i;
        state.d = state.i ^ state.d;
        state.bn = state.d ^ state.bn;
        // bn gates the next block: most fields take bn & x or bn & ~x, add a partner and are often
        // ORed with ap; cm, aT, aw, X and aF are read in their current state, so their writes must
        // stay after this point.
        state.aa = state.bn & state.aa;
        state.aa = state.cm ^ state.aa;
        state.aa = state.ap | state.aa;
        state.d = state.bn & ~state.cm;
        state.d = state.cm ^ state.d;
        state.i = state.ap | state.d;
        state.bU = state.bn & ~state.cm;
        state.aU = state.bn & state.cm;
        state.aU = state.aF ^ state.aU;
        state.au = state.bn & state.au;
        state.au = state.bv ^ state.au;
        state.bv = state.bn & state.aT;
        state.bv = state.aw ^ state.bv;
        state.bQ = state.ap | state.bv;
        state.bw = state.ap | state.bv;
        state.an = state.bn & state.aw;
        state.by = state.an ^ state.by;
        state.an = state.bn & state.X;
        state.bN = state.bn & state.aT;
        state.bN = state.bN & ~state.ap;
        state.bN = state.aU ^ state.bN;
        // r = cf & (ai ^ (bn & ~r)) is combined with cB and accumulated into o, after which r is
        // reused for the bn & ~aw chain.
        state.r = state.bn & ~state.r;
        state.r = state.ai ^ state.r;
        state.r = state.cf & state.r;
        state.X = state.X ^ state.bn;
        state.X = state.ap | state.X;
        state.X = state.d ^ state.X;
        state.d = state.bn & state.cm;
        state.d = state.cm ^ state.d;
        state.d = state.d & ~state.ap;
        state.ai = state.ap & ~state.bn;
        state.cm = state.bn & state.cm;
        state.cm = state.aT ^ state.cm;
        state.cm = state.ap | state.cm;
        state.aU = state.bn & ~state.aT;
        state.aU = state.aF ^ state.aU;
        state.aM = state.aU & state.ap;
        state.aM = state.bv ^ state.aM;
        state.bw = state.aU ^ state.bw;
        state.ch = state.bn & state.ch;
        state.ch = state.bO ^ state.ch;
        state.bQ = state.ch ^ state.bQ;
        state.ch = state.bn & ~state.aF;
        state.ch = state.aT ^ state.ch;
        state.cm = state.ch ^ state.cm;
        state.ce = state.bn & ~state.ce;
        state.ce = state.t ^ state.ce;
        state.ch = state.bn & ~state.aT;
        state.ch = state.bO ^ state.ch;
        state.cB = state.bn & ~state.cB;
        state.cB = state.bk ^ state.cB;
        state.r = state.cB ^ state.r;
        state.o = state.r ^ state.o;
        state.r = state.bn & ~state.aw;
        state.r = state.cz ^ state.r;
        state.r = state.ap | state.r;
        state.r = state.ch ^ state.r;
        state.ch = state.bn & state.aT;
        state.ch = state.aT ^ state.ch;
        state.i = state.ch ^ state.i;
        // cl and bH build on bn and cf; bH is accumulated into bb.
        state.cl = state.cl | state.bn;
        state.cl = state.t ^ state.cl;
        state.bH = state.bn & ~state.bH;
        state.bH = state.bI ^ state.bH;
        state.bH = state.bH & state.cf;
        state.bH = state.au ^ state.bH;
        state.bb = state.bH ^ state.bb;
        state.S = state.bn & state.S;
        state.S = state.bY ^ state.S;
        state.S = state.cf & ~state.S;
        state.S = state.ce ^ state.S;
        // S adds ay and ce is set to its complement; bs likewise adds K (still incoming) and cl
        // becomes ~bs. These pairs and three more below are the only plain NOT assignments in the
        // round.
        state.S = state.S ^ state.ay;
        state.ce = ~state.S;
        state.bs = state.bn & ~state.bs;
        state.bs = state.cx ^ state.bs;
        state.bs = state.cf & ~state.bs;
        state.bs = state.cl ^ state.bs;
        state.bs = state.bs ^ state.K;
        state.cl = ~state.bs;
        state.aw = state.aw ^ state.bn;
        state.aa = state.aw ^ state.aa;
        // bR = cF ^ (bC & bR) is added to bL, which is ORed with M; ck adds a = B ^ (bC & ~a), and
        // bL absorbs ck before being accumulated into Z.
        state.bR = state.bC & state.bR;
        state.bR = state.cF ^ state.bR;
        state.bL = state.bR ^ state.bL;
        state.bL = state.M | state.bL;
        state.bR = state.be & state.bC;
        state.bR = state.bC ^ state.bR;
        state.bR = state.bR & ~state.K;
        state.bR = state.aP ^ state.bR;
        state.bR = state.cF | state.bR;
        state.aw = state.be & ~state.bC;
        state.aw = state.aw & ~state.K;
        state.a = state.bC & ~state.a;
        state.a = state.B ^ state.a;
        state.ck = state.a ^ state.ck;
        state.bL = state.ck ^ state.bL;
        state.Z = state.bL ^ state.Z;
        // bL and ck are both reused as Z & ~ae, a value each extends again below.
        state.bL = state.Z & ~state.ae;
        state.ck = state.Z & ~state.ae;
        // av, bA and aS use bC, E and M; aS is accumulated into ad, which then gates cs, am, cw
        // and aV.
        state.av = state.bC & ~state.av;
        state.av = state.ba ^ state.av;
        state.av = state.av & ~state.E;
        state.bA = state.bC & ~state.bA;
        state.bA = state.af ^ state.bA;
        state.aS = state.bA ^ state.aS;
        state.aS = state.aS & ~state.M;
        state.aS = state.cC ^ state.aS;
        state.ad = state.aS ^ state.ad;
        // cs, am, cw and aV each become ad & x or ad & ~x plus a partner and are accumulated into
        // bu, am (with cF), aI and k; cs, aE and cw then take the complements of bu, am and aI.
        state.cs = state.ad & ~state.cs;
        state.cs = state.cA ^ state.cs;
        state.bu = state.cs ^ state.bu;
        state.cs = ~state.bu;
        state.am = state.ad & state.am;
        state.am = state.aE ^ state.am;
        state.am = state.am ^ state.cF;
        state.aE = ~state.am;
        state.cw = state.ad & ~state.cw;
        state.cw = state.bh ^ state.cw;
        state.aI = state.cw ^ state.aI;
        state.cw = ~state.aI;
        state.aV = state.ad & state.aV;
        state.aV = state.bM ^ state.aV;
        state.k = state.aV ^ state.k;
        // aV is reused as bC ^ be for aH, then as aP | bC for bM, cg and s; cg is rebuilt several
        // times here, each time after the previous value was consumed.
        state.aV = state.bC ^ state.be;
        state.aH = state.aV ^ state.aH;
        state.aV = state.aP | state.bC;
        state.bM = state.be & ~state.aV;
        state.bM = state.cg ^ state.bM;
        state.cg = state.be & state.aV;
        state.cg = state.aV ^ state.cg;
        state.cg = state.K | state.cg;
        state.cg = state.bM ^ state.cg;
        state.s = state.aV ^ state.s;
        state.s = state.s & ~state.cF;
        state.s = state.cg ^ state.s;
        // cg is set to be & ~aV twice because the first copy is turned into the cy term folded
        // into cc.
        state.cg = state.be & ~state.aV;
        state.cg = state.aP ^ state.cg;
        state.cg = state.cg & ~state.K;
        state.cg = state.cy ^ state.cg;
        state.cc = state.cg ^ state.cc;
        state.cg = state.be & ~state.aV;
        state.cg = state.W ^ state.cg;
        state.cg = state.cg & state.K;
        state.cg = state.aP ^ state.cg;
        // bR collects cg, is ORed with bK and adds s; the result is accumulated into f, which then
        // drives the following products with aG, ae, Z and v.
        state.bR = state.cg ^ state.bR;
        state.bR = state.bR | state.bK;
        state.bR = state.s ^ state.bR;
        state.f = state.bR ^ state.f;
        state.bR = state.f & ~state.aG;
        // s = f & ~ae, so cg = f & ~s equals f & ae before Z masks it.
        state.s = state.f & ~state.ae;
        state.cg = state.f & ~state.s;
        state.cg = state.Z & ~state.cg;
        state.ck = state.s ^ state.ck;
        state.W = state.s ^ state.Z;
        state.cy = state.Z & state.s;
        state.bM = state.Z & state.s;
        state.bh = state.f & ~state.aG;
        state.bh = state.v ^ state.bh;
        state.cA = state.f & ~state.v;
        // aS = f ^ v feeds cC, bA, af and ba; cC and af are both aG | aS, while bA and ba are both
        // aS & ~aG.
        state.aS = state.f ^ state.v;
        state.cC = state.aG | state.aS;
        state.bA = state.aS & ~state.aG;
        state.af = state.aG | state.aS;
        state.ba = state.aS & ~state.aG;
        state.a = state.Z & state.f;
        state.cx = state.Z & ~state.f;
        state.bY = state.aG | state.f;
        state.bY = state.aS ^ state.bY;
        // aS becomes v | f and then aS & ~v, which equals f & ~v; bH and au use the two forms in
        // that order.
        state.aS = state.v | state.f;
        state.bH = state.aG | state.aS;
        state.aS = state.aS & ~state.v;
        state.au = state.aG | state.aS;
        state.bH = state.aS ^ state.bH;
        state.aS = state.Z & state.f;
        state.bI = state.Z & ~state.f;
        // t = ae | f gives ch, cz, cB and bL; t is then replaced by s ^ (Z & ~f).
        state.t = state.ae | state.f;
        state.ch = state.t ^ state.Z;
        state.cz = state.Z & ~state.t;
        state.cz = state.ae ^ state.cz;
        state.cB = state.Z & ~state.t;
        state.bL = state.t ^ state.bL;
        state.bL = state.aT & ~state.bL;
        state.t = state.Z & ~state.f;
        state.t = state.s ^ state.t;
        // bk = f & v, so bO = v & ~bk equals v & ~f; after cC, ba, aU and bJ read them, bk is
        // reset to ae & ~f.
        state.bk = state.f & state.v;
        state.bO = state.v & ~state.bk;
        state.cC = state.bO ^ state.cC;
        state.ba = state.bO ^ state.ba;
        state.aU = state.aG | state.bO;
        state.aU = state.bO ^ state.aU;
        state.bJ = state.bk ^ state.bJ;
        // This bk = ae & ~f feeds bO, cg, aS, bM, bv, as, bI and cb; bv = bk | f is read by cy and
        // bO before bv is rebuilt as bk ^ (Z & ~bk).
        state.bk = state.ae & ~state.f;
        state.bO = state.Z & ~state.bk;
        state.cg = state.bk ^ state.cg;
        state.aS = state.bk ^ state.aS;
        state.bM = state.bk ^ state.bM;
        state.bv = state.bk | state.f;
        state.cy = state.bv ^ state.cy;
        state.bO = state.bv ^ state.bO;
        state.bO = state.aT & state.bO;
        state.bv = state.Z & ~state.bk;
        state.bv = state.bk ^ state.bv;
        state.as = state.Z & state.bk;
        state.as = state.s ^ state.as;
        state.bI = state.bk ^ state.bI;
        state.cb = state.bk ^ state.Z;
        state.aK = state.Z & state.f;
        state.aK = state.ae ^ state.aK;
        // aJ = ae ^ f gives R, aO and cx, and is then replaced by v & ~f for bR; ar = f ^ aG is
        // read only after the D update below.
        state.aJ = state.ae ^ state.f;
        state.R = state.Z & state.aJ;
        state.R = state.ae ^ state.R;
        state.aO = state.aJ ^ state.Z;
        state.cx = state.aJ ^ state.cx;
        state.aJ = state.v & ~state.f;
        state.bR = state.aJ ^ state.bR;
        state.ar = state.f ^ state.aG;
        // aV = (aP | bC) & ~bC reduces to aP & ~bC; ORing it into K is the first write to K in the
        // round, so every earlier read of K saw its incoming value.
        state.aV = state.aV & ~state.bC;
        state.K = state.K | state.aV;
        state.K = state.bD ^ state.K;
        state.K = state.K & ~state.cF;
        state.bD = state.be & ~state.bC;
        state.bD = state.bC ^ state.bD;
        state.bX = state.bD ^ state.bX;
        // K adds bX, is masked by ~bK, adds cc and is accumulated into bl; K is then reused as aL
        // & ~bl.
        state.K = state.bX ^ state.K;
        state.K = state.K & ~state.bK;
        state.K = state.cc ^ state.K;
        state.bl = state.K ^ state.bl;
        // K, bD, bf and the first J are all aL & ~bl, bX and bo are both bl | aL, and cc is aL ^
        // bl; J = aL ^ (aL & ~bl) equals aL & bl, so aL=1, bl=1 gives J=1 before the bi and bE
        // masks.
        state.K = state.aL & ~state.bl;
        state.cc = state.aL ^ state.bl;
        state.bX = state.bl | state.aL;
        state.bD = state.aL & ~state.bl;
        state.bo = state.bl | state.aL;
        state.bf = state.aL & ~state.bl;
        state.J = state.aL & ~state.bl;
        state.J = state.aL ^ state.J;
        state.J = state.J & state.bi;
        state.J = state.bE & ~state.J;
        // aA and av form the term accumulated into D, and D then gates the products with at, L, T,
        // h, cq and ab that follow.
        state.aA = state.bC & ~state.aA;
        state.aA = state.B ^ state.aA;
        state.av = state.aA ^ state.av;
        state.av = state.av | state.M;
        state.av = state.ca ^ state.av;
        state.D = state.av ^ state.D;
        // at is still h | L and cq still h & ~L from the h and L block, so av = L ^ ((h | L) & ~D)
        // before T and aU are applied.
        state.av = state.at & ~state.D;
        state.av = state.L ^ state.av;
        state.av = state.T | state.av;
        state.ca = state.cq & ~state.D;
        state.ca = state.cq ^ state.ca;
        state.aA = state.ca & ~state.T;
        state.cA = state.cA & state.D;
        state.cA = state.aU ^ state.cA;
        state.cA = state.L & state.cA;
        state.B = state.D | state.at;
        state.B = state.h ^ state.B;
        state.B = state.T & ~state.B;
        state.bA = state.D & ~state.bA;
        state.bA = state.bH ^ state.bA;
        state.bH = state.aX & ~state.D;
        // bV = L ^ (D | L) equals D & ~L; it is added to aA and bS, masked by ~T, and later
        // rebuilt twice more.
        state.bV = state.D | state.L;
        state.bV = state.L ^ state.bV;
        state.aA = state.bV ^ state.aA;
        state.bS = state.bV ^ state.bS;
        state.bS = state.ab & ~state.bS;
        state.bS = state.aA ^ state.bS;
        state.bV = state.bV & ~state.T;
        // aA = D | h; bg and n both start as T & ~aA, and aA itself becomes T & ~aA before L and
        // ab are applied.
        state.aA = state.D | state.h;
        state.bg = state.T & ~state.aA;
        state.bg = state.aX ^ state.bg;
        state.bg = state.ab & state.bg;
        state.n = state.T & ~state.aA;
        state.n = state.bH ^ state.n;
        state.bg = state.n ^ state.bg;
        state.aA = state.T & ~state.aA;
        state.aA = state.L ^ state.aA;
        state.aA = state.ab & ~state.aA;
        // aq, still L & ~h, is ORed with D and XORed with at, feeding bx and then aA; bx is then
        // reset to ct ^ D.
        state.aq = state.D | state.aq;
        state.aq = state.at ^ state.aq;
        state.bx = state.aq ^ state.bx;
        state.aA = state.bx ^ state.aA;
        state.bx = state.ct ^ state.D;
        state.bV = state.bx ^ state.bV;
        state.cC = state.cC & ~state.D;
        state.cC = state.aU ^ state.cC;
        state.cC = state.L & ~state.cC;
        // aU = cq ^ (aQ & ~D) with aQ still h & L; aQ is then rewritten from D, T and bx.
        state.aU = state.aQ & ~state.D;
        state.aU = state.cq ^ state.aU;
        state.aY = state.aU ^ state.aY;
        state.aY = state.ab & state.aY;
        state.av = state.aU ^ state.av;
        state.aQ = state.aQ & ~state.D;
        state.aQ = state.T & ~state.aQ;
        state.aQ = state.bx ^ state.aQ;
        state.bh = state.D & state.bh;
        state.bh = state.ar ^ state.bh;
        // ar switches from f ^ aG to T | D only after bh has used the old value.
        state.ar = state.T | state.D;
        state.aY = state.ar ^ state.aY;
        state.af = state.D | state.af;
        state.af = state.aJ ^ state.af;
        state.af = state.L & state.af;
        state.af = state.bh ^ state.af;
        state.aJ = state.D & state.aJ;
        state.aJ = state.au ^ state.aJ;
        state.aJ = state.L & ~state.aJ;
        state.aJ = state.bA ^ state.aJ;
        state.bA = state.cq & ~state.D;
        state.bA = state.ct ^ state.bA;
        state.bA = state.bA & ~state.T;
        state.bA = state.ca ^ state.bA;
        state.bA = state.ab & ~state.bA;
        state.bR = state.D & state.bR;
        state.bR = state.bY ^ state.bR;
        state.cC = state.bR ^ state.cC;
        state.ba = state.D & ~state.ba;
        state.ba = state.bJ ^ state.ba;
        state.cA = state.ba ^ state.cA;
        state.ba = state.at & ~state.D;
        state.ba = state.aX ^ state.ba;
        state.ba = state.ba & ~state.T;
        state.ba = state.bx ^ state.ba;
        state.bA = state.ba ^ state.bA;
        // ct = at ^ (D | ct) with ct still h ^ L; it feeds B before bV is rebuilt from h, D, T and
        // ab.
        state.ct = state.D | state.ct;
        state.ct = state.at ^ state.ct;
        state.B = state.ct ^ state.B;
        state.B = state.ab & ~state.B;
        state.B = state.bV ^ state.B;
        state.bV = state.h & ~state.D;
        state.bV = state.h ^ state.bV;
        state.bV = state.bV & ~state.T;
        state.bV = state.D ^ state.bV;
        state.bV = state.ab & state.bV;
        state.bV = state.av ^ state.bV;
        // cq is narrowed in place by ~D, T and ab, then adds aQ; aQ is then reused as be & aP &
        // ~bC.
        state.cq = state.cq & ~state.D;
        state.cq = state.cq & state.T;
        state.cq = state.ab & ~state.cq;
        state.cq = state.aQ ^ state.cq;
        state.aQ = state.aP & ~state.bC;
        state.aQ = state.be & state.aQ;
        // cD and aw collect aQ, cF, aV, bK and aH; their XOR is accumulated into x, the last
        // accumulation of the round.
        state.cD = state.aQ ^ state.cD;
        state.cD = state.cF | state.cD;
        state.cD = state.aV ^ state.cD;
        state.cD = state.cD & ~state.bK;
        state.aw = state.aQ ^ state.aw;
        state.aw = state.cF | state.aw;
        state.aw = state.aH ^ state.aw;
        state.cD = state.aw ^ state.cD;
        state.x = state.cD ^ state.x;
        // aN = H & ~aN uses aN as set from bY and f above and is the final write; nothing in this
        // round reads the new aN.
        state.aN = state.H & ~state.aN;
    }
}
