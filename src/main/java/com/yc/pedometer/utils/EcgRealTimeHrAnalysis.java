/*
 * Detects R peaks in a stream of ECG samples and turns the gaps between them into a real-time
 * heart rate. calRealTimeHR takes one raw sample per call, subtracts a running baseline, and moves
 * through three states: filling a 5-point window, a two-second warm-up that records the largest
 * difference feature, and a run state that slides a 61-point window through evaluateWindow.
 * evaluateWindow scores threshold crossings of the window's central difference feature and locates
 * a peak once the score exceeds 2. It then accepts, merges or drops that peak against recent RR
 * intervals and amplitudes, and refreshes its thresholds every two seconds from a short history of
 * window maxima. The RR list it fills also feeds getAverageHR and getHRV, and clearParameter
 * resets this shared state for a new recording.
 */
package com.yc.pedometer.utils;

import androidx.concurrent.futures.b_2;

import ecg.PeakResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class EcgRealTimeHrAnalysis {
    private double peakLevel;//当前峰值水平
    private int stateInit = 2;//初始状态
    private int stateWarm = 3;//预热状态
    private int stateRun = 4;//正式计算状态
    private int currentState = stateInit;//当前状态

    private boolean primed = false;//标记是否已检测到第一个峰值
    /**
     * Incremented once per sample in calRealTimeHR, but only after primed is set. It is reset to 0
     * when a peak is accepted or replaces the previous one.
     */
    private int		samplesSinceBeat = 0;//当前采样点距离上一次检测到的峰值的采样点数

    /**
     * All three thresholds are first set at the end of warm-up and then every two seconds in
     * evaluateWindow, where they are compared against the window feature; negThreshold is tested
     * against the feature's magnitude when the feature is negative.
     */
    public double lowThreshold;//低阈值 = lowFactor * peakLevel + lowOffset
    public double highThreshold;//高阈值 = highFactor * peakLevel + highOffset
    public double negThreshold;//负峰值阈值 = negFactor * peakLevel + negOffset

    public double lowOffset;//低阈值偏差
    public double highOffset;//高阈值偏差
    public double negOffset;//负峰值阈值偏差

    private int warmSamples =5;//预热阶段采样点数
    private int medianWindow =6;//中值窗口
    private int historyLimit =7;//峰值历史缓存数量
    /**
     * waveFeature reads the fixed points 28, 29, 31 and 32, which surround the centre index 30
     * only for this length of 61.
     */
    private int windowSize = (3*2*10)+1;//分析窗口长度61点

    private ArrayList<Double> windowBuffer =new ArrayList<Double>();//预热窗口缓存（储存5个采样点）
    private ArrayList<Double> peakHistory =new ArrayList<Double>();//缓存最近检测的窗口峰值
    private ArrayList<Double> analysisBuffer =new ArrayList<Double>();//正式计算阶段的分析窗口

    private double windowPeak =-1000000;//预热阶段检测到的最大特征值
    private int windowSamples =0; //预热阶段已处理的采样点数

    private int	sampleRate = 100;//采样率
    private boolean analysisFilled = false;//标记正式计算窗口是否为填满状态

    /**
     * A fresh crossing sets the score to 1 or 2, while crossings that come within
     * refractoryDistance of an earlier one add 1 or 2; evaluateWindow searches for a peak only
     * when the score is above 2, and then sets it back to 0.
     */
    private int candidateScore=0;  //状态机得分，仅得分大于2的情况才进行判断

    /**
     * The rate is rateNumerator divided by the mean RR in samples, e.g. a mean of 75 samples gives
     * 6000 / 75 = 80 bpm.
     */
    private int rateNumerator=6000;//计算心率的分子（60*sampleRate）
    private int shortRrSamples = 42;
    private int maxHeartRate = 200;

    /**
     * Both distances are computed once from the initial sampleRate of 100: 0.13 * 100 = 13 samples
     * here and 0.03 * 100 = 3 samples below.
     */
    private int	refractoryDistance = (int)(0.13*sampleRate);//定位样点数阈值（0.13s对应的样点数）
    private int peakTolerance = (int)(0.03*sampleRate);//最大峰值与最小峰值之间的定位样点数容差
    /**
     * Counts evaluateWindow calls; lastHighIndex, lastMidIndex and lastPeakIndex hold positions in
     * this count.
     */
    private int totalSamples=0;//累计滑动窗口定位的样点数

    /**
     * Both RR bounds are exclusive, so an interval of exactly 30 or 142 samples is kept in
     * peakIndices but not in rrIntervals.
     */
    private int	maxRrSamples = 142;//有效RR间期的样点数上限（约42bpm）
    private int	minRrSamples = 30;//有效RR间期的样点数下限（200bpm）
    /**
     * Set to false before the RR and amplitude medians (last six values only) and to true for the
     * peak-history median (all entries).
     */
    private boolean useFullHistory;//是否使用全部历史计算中值
    private int averageWindow = 6;//心率计算窗口取多少个心跳间期计算心率（求R波幅度的均值也采用该窗口）

    private ArrayList<Integer> rrIntervals=new ArrayList<Integer>();//存放有效的RR间期
    private ArrayList<Double> peakAmps=new ArrayList<Double>();//存放有效的R波幅度
    /**
     * Receives the gap for every accepted peak after the first, whereas rrIntervals only receives
     * gaps inside the valid RR range.
     */
    private ArrayList<Integer> peakIndices=new ArrayList<Integer>();//存放相邻峰值之间的间期
    private int	windowSeconds = 2;//阈值更新周期（2s）
    private int windowCounter=0;//记录滑动窗口移动的样点数
    private double maxPeakSeen = -1E06;//记录滑动窗口中最大值

    private double lowFactor = 0.2;//默认的低倍数
    private double highFactor = 0.3;//默认的高倍数
    private double negFactor = 0.125;//默认的负峰值倍数
    /**
     * Pre-incremented on each two-second update. Counts 2 to 7 use the shortened weight list, and
     * from 8 on the full list is used. Offsets are refreshed when the count is a multiple of 3,
     * and the count is then pinned to 9, so it cycles 10, 11, 12 and refreshes offsets on every
     * third update.
     */
    private int thresholdUpdates=1;//更新阈值的次数
    private boolean baselineReady = false;
    private int baselineSum = 0;
    private int baselineCount = 0;
    /**
     * With a value of 1, the first two-second warm-up block always reaches this count, so the else
     * branch that restarts warm-up does not run.
     */
    private int minHistoryCount=1;//峰值历史的个数（初始化时开的窗口个数）
    private double baseline = 0;
    /**
     * Far-negative starting positions make the first distances computed in evaluateWindow much
     * larger than refractoryDistance.
     */
    private int lastMidIndex=-10000;
    private int lastHighIndex=-30000;
    private int lastPeakIndex=-20000;

    /**
     * 获取R波峰位置
     */
    private PeakResult findMaxPeak(ArrayList<Double> data, int start, int end) {
        // Scans only interior points start+1..end-1 so each has both neighbours. A point qualifies
        // when it is not below its left neighbour and not below its right neighbour, so flat tops
        // count, and the highest qualifying point wins. When nothing qualifies, for example in a
        // strictly rising window, the index stays -1 and the value stays -1e7.
        double maxPeak = -Math.pow(10, 7);
        int p_max = -1;
        for (int ii = start + 1; ii <= end - 1; ii++) {
            double lval = data.get(ii) - data.get(ii-1);//峰值左侧上升的斜率
            double uval = data.get(ii + 1) - data.get(ii);//峰值右侧下降的斜率
            if (lval >= 0 && uval <= 0 && data.get(ii) > maxPeak) {
                maxPeak = data.get(ii);//将峰值点位对应的值赋给maxPeak
                p_max = ii;//获取峰值点位
            }
        }
        PeakResult mr = new PeakResult(maxPeak, p_max);
        return mr;
    }

    /**
     * Mirror of findMaxPeak for troughs: it keeps the lowest interior point that is not above
     * either neighbour, and returns index -1 with value 1e7 when no interior trough exists.
     */
    private PeakResult findMinPeak(ArrayList<Double> data, int start, int end) {
        double minPeak = Math.pow(10, 7);
        int p_min = -1;
        for (int ii = start + 1; ii <= end -1; ii++) {
            double lval = data.get(ii) - data.get(ii-1);//峰值左侧下降斜率
            double uval = data.get(ii + 1) - data.get(ii);//峰值右侧上升斜率
            if (lval <= 0 && uval >= 0 && data.get(ii) < minPeak) {
                minPeak = data.get(ii);//获取最小值
                p_min = ii;//获取最小值位置
            }
        }
        PeakResult mr = new PeakResult(minPeak, p_min);
        return mr;
    }

    /**
     * Runs once per sample after the 61-point window first fills. It returns a rate in bpm only on
     * a call where a new or merged interval enters rrIntervals, and returns 0 otherwise. Its three
     * steps are: classify the feature against the thresholds, locate and judge a peak if the score
     * allows, then refresh the thresholds every 200 calls.
     */
    private int evaluateWindow(ArrayList<Double> window)
    {
        totalSamples++;
        windowCounter++;

        // The feature is a slope estimate centred on index 30, so a crossing is seen about 30
        // samples after the sample that caused it arrives.
        double mwi = waveFeature(window,windowSize);
        if (mwi > maxPeakSeen)//记录滑动窗口中的最大值
            maxPeakSeen = mwi;

        int fb,ff;
        // For example, a negative crossing 5 samples earlier gives a score of 1. A high crossing
        // now is closer than 13 samples to it, so 2 is added, making 3 and triggering the peak
        // search below.
        if (mwi > highThreshold) {//超过高阈值
            lastHighIndex = totalSamples;//获取当前检测到的峰值位置
            ff = Math.abs(lastHighIndex-lastPeakIndex);//当前峰值与上一个负峰值的位置之差的绝对值
            if (ff>=refractoryDistance)
            {
                ff = Math.abs(totalSamples - lastMidIndex);//当前峰值与上一个过低阈值点之间的位置之差
                if (ff<peakTolerance)
                    candidateScore=2;
                else
                    candidateScore=1;
            }
            else
                candidateScore+=2;

        } else if (mwi > lowThreshold) {
            lastMidIndex = totalSamples;
            ff = Math.abs(lastMidIndex - lastPeakIndex);
            if (ff<refractoryDistance)
                candidateScore+=1;
            else
                candidateScore=1;
        } else if (mwi < 0 && Math.abs(mwi) > negThreshold) {
            lastPeakIndex = totalSamples;
            ff = Math.abs(lastHighIndex - lastPeakIndex);//负阈值点与最高峰值间定位距离的绝对值
            if (ff>=refractoryDistance)
                candidateScore=1;
            else
                candidateScore+=2;
        }

        int st = 0;//返回的实时心率（0代表无有效心率）
        int p = -1;//用于记录峰值的位置
        // fb is the last index, 60, so the peak searches examine indices 1 to 59.
        fb=windowSize-1;
        if (candidateScore>2)//状态机得分
        {
            candidateScore=0;
            PeakResult mr = findMaxPeak(window,0, fb);//返回（峰值点，峰值位置）
            PeakResult smr = findMinPeak(window,0, fb);
            int maxPeakLocation = mr.index;
            double maxPeakValue = mr.value;
            int minPeakLocation = smr.index;
            double minPeakValue = smr.value;
            if (maxPeakLocation!=-1) {//找到局部峰值
                // The trough replaces the maximum only when its magnitude is larger and a maximum
                // was also found. A window with troughs but no local maximum yields no peak at
                // all.
                if (minPeakLocation!=-1 && maxPeakValue<Math.abs(minPeakValue))//负峰值幅度更大时取负峰值
                    p=minPeakLocation;
                else
                    p=maxPeakLocation;

                // The first located peak only sets primed. Its amplitude is not stored, so
                // samplesSinceBeat starts counting from it.
                if (primed)//已检测到第一个峰值
                {
                    int cu=peakAmps.size();//R波幅度序列的个数
                    double rr = meanInt(rrIntervals);//最近RR间期的均值
                    useFullHistory=false;
                    int medRr=medianInt(rrIntervals, useFullHistory);//最近RR间期的中值
                    // A peak is treated as too close when it comes fewer than 30 samples after the
                    // last one while any amplitude is stored, or below 0.6 of the median RR once
                    // two amplitudes exist. With a median of 80, a peak 45 samples after the last
                    // one falls under 48 and is too close.
                    if((cu>0&&(samplesSinceBeat<minRrSamples))||(cu>1&&samplesSinceBeat<medRr*0.6))//距上一个峰值过近
                    {
                        if (cu>1)//R波峰值高度的序列长度>1
                        {
                            int prev_rr = (Integer) b_2.e(peakIndices, 1);
                            // The merged interval joins the samples since the last stored peak
                            // onto prev_rr. This is the interval that results if the last stored
                            // peak is dropped in favour of the current one.
                            int cur_rr=samplesSinceBeat+prev_rr;//合并后得到的间期长度
                            double var = varianceAroundRr(rrIntervals,rr);//RR间期相对均值的方差
                            double mulp=2;
                            // Gaussian scores of each interval's distance from the median RR,
                            // scaled by the RR variance; an interval equal to the median scores
                            // exactly 1.
                            double rr_like1 = Math.exp((-((cur_rr-medRr)*(cur_rr-medRr)))/(mulp*var));
                            double rr_like2 = Math.exp((-((prev_rr-medRr)*(prev_rr-medRr)))/(mulp*var));

                            double amp_av = averageAbs(peakAmps);//R波幅度（绝对值）的均值
                            double amp_md = median(peakAmps,useFullHistory);//R波幅度的中值
                            double amp_std = meanSquaredDevAbs(peakAmps, amp_av);//R波幅度的方差
                            double amp_like1 = Math.exp(-((Math.abs(window.get(p))-amp_md)*(Math.abs(window.get(p))-amp_md))/(mulp*amp_std));
                            double amp_like2 = Math.exp(-((Math.abs(peakAmps.get(cu-1))
                                    -amp_md)*(Math.abs(peakAmps.get(cu-1))-amp_md))/(mulp*amp_std));

                            // Amplitude carries 0.7 of the weight and rhythm 0.3. If the stored
                            // peak wins, the candidate is simply dropped and samplesSinceBeat
                            // keeps counting from the stored peak.
                            if ((amp_like1*0.7+rr_like1*0.3)>(amp_like2*0.7+rr_like2*0.3))//当前峰值更可信时替换上一个峰值
                            {
                                peakIndices.remove(peakIndices.size() - 1);//移除最后一个元素
                                peakIndices.add(cur_rr);
                                peakAmps.remove(peakAmps.size()-1);//移除最后一个元素
                                peakAmps.add(window.get(p));
                                st=0;
                                if(rrIntervals.size()>=1)
                                {
                                    // The last RR is replaced only when the merged interval lies
                                    // strictly between 30 and 142 samples; otherwise rrIntervals
                                    // is left as it was and st stays 0.
                                    if (cur_rr<maxRrSamples&&minRrSamples<cur_rr)
                                    {
                                        rrIntervals.remove(rrIntervals.size()-1);
                                        rrIntervals.add(cur_rr);
                                        st=(int)((double)rateNumerator/meanInt(rrIntervals));
                                        LogUtils.i("realTimeHr","validHr1="+st);
                                    }
                                }
                                samplesSinceBeat=0;//重置为0
                            }
                        }//只有一个R波幅度时，保留幅度较大的峰值
                        else {
                            // With only one stored amplitude there is no rhythm to compare
                            // against, so the larger magnitude is kept and no rate is reported.
                            if (Math.abs(window.get(p))>Math.abs(peakAmps.get(peakAmps.size()-1)))
                            {
                                peakAmps.remove(peakAmps.size()-1);
                                peakAmps.add(window.get(p));
                                samplesSinceBeat=0;//重置为0，计算下一个峰值高度点
                            }
                            st=0;
                        }
                    }
                    else
                    {
                        // Normal acceptance. The amplitude is always stored, but an interval is
                        // only recorded once at least two amplitudes exist.
                        peakAmps.add(window.get(p));//将窗口得到的峰值点压入队列中
                        int mcu=peakAmps.size();
                        if (mcu>1)//得到的峰值数目大于1
                        {
                            peakIndices.add(samplesSinceBeat);//获取距离最后一个有效心跳的采样点数
                            if (samplesSinceBeat<maxRrSamples&&minRrSamples<samplesSinceBeat)//若在R波间期的窗口范围内
                            {
                                rrIntervals.add(samplesSinceBeat);//将符合条件的采样点数放入R间期中
                                // The reported rate uses meanInt, so it averages at most the last
                                // six valid intervals.
                                st=(int)((double)rateNumerator/meanInt(rrIntervals));
                                LogUtils.i("realTimeHr","validHr2="+st);
                            }
                        }
                        samplesSinceBeat=0;
                    }
                }
                else {
                    primed=true;//第一个峰值只作标记
                }
            }
        }

        // At 100 Hz this is every 200 evaluateWindow calls.
        if (windowCounter>=(int)(windowSeconds*sampleRate))//每隔windowSeconds秒更新一次阈值
        {
            new ArrayList<Double>(Arrays.asList(1.0, 0.9, 0.8, 0.7, 0.6, 0.5, 0.4));

            // pushPeak inserts at index 0, so the first weight in maxPeakValueportion (1.0) goes
            // to the newest maximum, and each older entry gets 0.02 less.
            pushPeak(maxPeakSeen);//存放最近的窗口峰值

            ArrayList<Double> maxPeakValueportion = new ArrayList<Double>(
                    Arrays.asList(1.0, 0.98, 0.96, 0.94, 0.92, 0.9, 0.88));

            ArrayList<Double> peakValuesRestricted=peakHistory;
            useFullHistory=true;
            // Each history entry is scored as its recency weight plus its Gaussian closeness to
            // the history median, and the highest-scoring entry becomes peakLevel. Before the
            // increment, peakHistory always holds as many entries as the count, capped at 7, so
            // both lists passed to addLists have the same length.
            if(++thresholdUpdates>7)
            {
                double pVal = mean(peakHistory);
                ArrayList<Double> _mean=new ArrayList<Double>(maxPeakValueportion);
                double md=median(peakValuesRestricted,useFullHistory);//取峰值历史中位数作为中心
                double mw=meanSquaredDev(peakValuesRestricted,pVal);//取方差值
                ArrayList<Double> _sum = addLists(_mean, gaussianWeights(peakValuesRestricted, md,mw));
                int mi=argMax(_sum);
                double pVal1 =peakValuesRestricted.get(mi);
                peakLevel = pVal1;
                lowThreshold = lowFactor * pVal1 + lowOffset;//低阈值
                highThreshold = highFactor * pVal1 + highOffset;//高阈值
                negThreshold = negFactor * pVal1 + negOffset;//负阈值

                // Offsets are rebuilt as 10% of the chosen level, with 2.0 added for the high
                // offset, and are then used from the next update on.
                if (thresholdUpdates%3 == 0)//定期更新阈值偏差
                {
                    double ox = pVal1 * 0.1;
                    lowOffset=ox;
                    highOffset=2.0+ox;
                    negOffset=ox;
                    thresholdUpdates=9;
                }
            }
            else {
                double pVal2 = mean(peakHistory);
                // Trims the weight list to the history length (2 to 7 entries at this stage) so
                // addLists and argMax stay aligned with peakValuesRestricted.
                ArrayList<Double> _mean2=new ArrayList<Double>(maxPeakValueportion.subList(0,peakHistory.size()));
                double md2=median(peakValuesRestricted,useFullHistory);
                double mw2=meanSquaredDev(peakValuesRestricted,pVal2);

                ArrayList<Double> _sum2 = addLists(_mean2, gaussianWeights(peakValuesRestricted, md2,mw2));
                int mi2=argMax(_sum2);
                double pVal3=peakValuesRestricted.get(mi2);

                peakLevel = pVal3;
                double ox2 = 0.1 * pVal3;
                lowOffset = ox2;
                highOffset = 2.0 + ox2;
                negOffset = ox2;
                lowThreshold = lowFactor * pVal3 + ox2;//低阈值
                highThreshold = highFactor * pVal3 + highOffset;//高阈值
                negThreshold = negFactor * pVal3 + ox2;//负阈值
            }
            windowCounter=0;//重置样点数
            // Resetting far below any feature lets the next 200 calls record a fresh maximum.
            maxPeakSeen=-1E08;//重置为最小值
        }

        return st;
    }

    private double sum(ArrayList<Double> data) {
        double sum=0.0;
        for(int i = 0; i < data.size(); i++) {
            sum+=data.get(i);
        }
        return sum;
    }
    /**
     * 求队列中所有数据的平均值
     */
    private double mean(ArrayList<Double> data) {
        // Returns 0.0 for an empty list instead of dividing by zero.
        double meanValue = 0.0;
        if (data.size() > 0) {
            meanValue = sum(data) / data.size() ;
        }
        return meanValue;
    }

    private double meanSquaredDev(ArrayList<Double> data,double mean)
    {
        // Population variance: it divides by n, not n-1, and returns 0.0 for an empty list.
        double sum=0.0;
        double sq_dev=0.0;
        for (int i=0;i<data.size();i++)
        {
            sq_dev+=(data.get(i)-mean)*(data.get(i)-mean);
        }
        if (data.size()>0)
            sum = sq_dev / data.size();
        return sum ;
    }//得到方差

    private ArrayList<Double> gaussianWeights(ArrayList<Double> vals, double med,double mdev)
    {
        // The weight is exp(-(v-med)^2 / (2*mdev)), where mdev is a variance; a value equal to med
        // gets weight 1.0.
        ArrayList<Double> gweights=new ArrayList<Double>();
        for (int i = 0; i < vals.size(); i++)
        {
            double ix = vals.get(i)-med;
            double gi1 = Math.exp((-(ix*ix)/(mdev*2)));
            gweights.add(gi1);
        }
        return gweights;
    }

    private int argMax(ArrayList<Double> data)
    {
        // Needs a non-empty list, because get(0) on an empty ArrayList throws
        // IndexOutOfBoundsException. On ties the earliest index wins.
        double ms=data.get(0);
        int ind=0;
        for (int i=1;i<data.size();i++)
        {
            if (data.get(i)>ms)
            {
                ms = data.get(i);
                ind = i;
            }
        }
        return ind;
    }

    private ArrayList<Double> addLists(ArrayList<Double> a,ArrayList<Double> b)
    {
        // The result has the length of a, so b must be at least as long.
        ArrayList<Double> result=new ArrayList<Double>();
        for (int i = 0; i < a.size(); i++)
        {
            result.add(a.get(i)+b.get(i));
        }
        return result;
    }

    private int medianInt(ArrayList<Integer> data, boolean useFullBuffer) {
        // Sorts a copy, so the caller's order is untouched. An even count averages the two middle
        // values with integer division, e.g. 75 and 80 give 77. An empty list returns 0.
        int median=0;
        ArrayList<Integer> dt;
        if(data.size()>0) {
            if (useFullBuffer) {
                dt = new ArrayList<Integer>(data);
            } else if(data.size()>medianWindow){
                dt=new ArrayList<Integer>(data.subList(data.size()-medianWindow,data.size()));
            } else {
                dt = new ArrayList<Integer>(data);
            }
            Collections.sort(dt);
            int size = dt.size();

            if (size % 2 == 1) {
                median = dt.get((size - 1) / 2);
            } else {
                int i = size / 2;
                int sum=0;
                sum+=dt.get(i-1);
                sum+=dt.get(i);
                median = sum / 2;
            }
        }
        return median;
    }


    /**
     * 求队列中数据的中位数
     */
    private double median(ArrayList<Double> data, boolean useFullBuffer) {
        // Same windowing as medianInt but in doubles, so 75.0 and 80.0 give 77.5. An empty list
        // returns 0.0.
        double median = 0.0;
        ArrayList<Double> dt;
        if (data.size() > 0) {
            if (useFullBuffer) {
                dt = new ArrayList<Double>(data);
            } else if(data.size()>medianWindow){
                dt=new ArrayList<Double>(data.subList(data.size()-medianWindow,data.size()));
            } else {
                dt = new ArrayList<Double>(data);
            }
            Collections.sort(dt);
            int size = dt.size();

            if (size % 2 == 1) {
                median = dt.get((size - 1) / 2);
            } else {
                int i = size / 2;
                double sum=0.0;
                sum+=dt.get(i-1);
                sum+=dt.get(i);
                median = sum / 2;
            }
        }
        return median;
    }

    private double averageAbs(ArrayList<Double> peakAmps) {
        // Averages the magnitudes of the last six amplitudes, or of all of them when fewer exist,
        // and returns 0.0 when the list is empty.
        double result = 0.0;
        double sum=0.0;
        if (peakAmps.size()>=averageWindow)
        {
            for (int ix = peakAmps.size()-1; ix >= peakAmps.size()-averageWindow; ix--)
                sum=sum+Math.abs(peakAmps.get(ix));
            result = sum * 1.0 / averageWindow;//窗口中峰值个数为6

        }//计算最近R波幅度（绝对值）的均值
        else {
            for (int ix=0;ix<peakAmps.size();ix++)
            {
                sum+=Math.abs(peakAmps.get(ix));
            }
            if (peakAmps.size()>0)
                result=sum* 1.0 / peakAmps.size();
        }
        return result;
    }

    /**
     * 计算窗口的差分特征值（窗长为5或61，其余返回0）
     */
    private double waveFeature(ArrayList<Double> data, int wsize) {
        // For length 5 the feature is centred on index 2; a ramp 0,1,2,3,4 gives 0 - 1 + 3 + 8 =
        // 10. Any other length returns 0.0.
        double mwi=0.0;

        if(wsize == warmSamples) {
            mwi = -2 * data.get(0) - data.get(1) +data.get(3)+ 2 * data.get(4);//窗长为5
        } else if (wsize == windowSize){
            mwi = -2 * data.get(28) - data.get(29)+ data.get(31) + 2 * data.get(32);//窗长为61，取窗口中部
        }

        return mwi;
    }


    private void pushPeak(double maxPeak) {
        // Newest first: once more than seven entries exist, the oldest one, at the end, is
        // dropped.
        peakHistory.add(0,maxPeak);
        if(peakHistory.size()>historyLimit)
            peakHistory.remove(peakHistory.size()-1);
    }

    private double meanSquaredDevAbs(ArrayList<Double> data,double mean)
    {
        double sum=0.0;
        double sq_dev=0.0;
        if (data.size()>=averageWindow)
        {
            for (int i=data.size()-1;i>=(data.size()-averageWindow);i--)
            {
                sq_dev+=(Math.abs(data.get(i))-mean)*(Math.abs(data.get(i))-mean);
            }
            sum=sq_dev/averageWindow;
        }
        else {
            for (int i=0;i<data.size();i++)
            {
                sq_dev+=(Math.abs(data.get(i))-mean)*(Math.abs(data.get(i))-mean);
            }
            if (data.size()>0)
                sum = sq_dev / data.size();
        }

        return sum ;
    }

    private double varianceAroundRr(ArrayList<Integer> rr,double md)
    {
        double sum=0.0;
        int sq_dev=0;//按整数累加
        if (rr.size()>=averageWindow)
        {
            for (int i=rr.size()-1;i>=(rr.size()-averageWindow);i--)
            {
                sq_dev+=(rr.get(i)-md)*(rr.get(i)-md);
            }
            sum=sq_dev*1.0/averageWindow;
        }
        else {
            for (int i=0;i<rr.size();i++)
            {
                sq_dev+=(rr.get(i)-md)*(rr.get(i)-md);
            }
            if (rr.size()>0)
                sum = sq_dev*1.0 / rr.size();
        }
        return sum;
    }

    private int heartRate(ArrayList<Integer> recRR) {
        // Takes the integer mean of all stored intervals, then 6000 divided by it. For example, 80
        // and 81 give 161 / 2 = 80 and then 75 bpm. Returns 0 when the list is empty.
        int sum = 0;
        int averageHR = 0;
        for (int i = 0; i < recRR.size(); i++) {
            sum += recRR.get(i);
        }
        if (recRR.size() > 0) {
            int r = sum / recRR.size();
            averageHR = sampleRate * 60 / r;
        }
        return averageHR;
    }

    //RMSSD——HRV
    private int rrVariability(ArrayList<Integer> rr) {
        // RMSSD in milliseconds from successive differences. For RR 80, 84, 82 the differences are
        // 4 and -2, 16 + 4 = 20, 20 / 2 = 10, sqrt truncates to 3, and 3 * 1000 / 100 = 30. Above
        // 110 the square root of the total is divided by the number of differences instead.
        int sq_rr=0;
        int rmssd = 0;
        for (int i = 1; i < rr.size(); i++)
            sq_rr += ((rr.get(i) - rr.get(i-1)) * (rr.get(i) - rr.get(i-1)));
        if (rr.size() > 1)
        {
            rmssd = (int) Math.sqrt(sq_rr / (rr.size() - 1)) * 1000 / sampleRate;
            if (rmssd>110)
                rmssd=(int)Math.sqrt(sq_rr)/(rr.size()-1)*1000/sampleRate;
        }
        return rmssd;
    }

    private double meanInt(ArrayList<Integer> recRr) {
        // The mean of the last six intervals, or of all when fewer exist, as a double; 0.0 when
        // the list is empty.
        int sum = 0;
        double meanValue = 0.0;
        int recentrrLengthToUse = averageWindow;
        if (recRr.size()>= averageWindow)//窗口大小为6个R间期
        {
            for (int ix = recRr.size()-1; ix >= recRr.size()-averageWindow; ix--)
                sum+=recRr.get(ix);
            meanValue = sum * 1.0 / recentrrLengthToUse;

        }//计算最近6个R间期的均值
        else {
            for (int ix=0;ix<recRr.size();ix++)
            {
                sum+=recRr.get(ix);
            }
            if (recRr.size()>0) {
                meanValue = sum * 1.0 / recRr.size();
            } else
                meanValue = 0.0;
        }
        return meanValue;
    }

    /**
     * Expects one sample per call at sampleRate. The first 200 samples only build the initial
     * baseline, and the method returns 0 for them.
     */
    public int calRealTimeHR(short data16) {
        double mwi=0;
        int st=0;
        double ecgVal;
        if(!baselineReady) {//尚未初始化基准值
            baselineSum += data16; //累加总和
            baselineCount += 1;    //采样点数+1
            if(baselineCount == sampleRate * 2) {//累计满两秒的采样点
                baseline = baselineSum * 1.0 / (sampleRate*2);  //两秒内采样均值作为基准值
                baselineSum = 0;  //重置总和
                baselineCount = 0;//重置计数
                baselineReady = true; //基准值已初始化
            }
        }
        else {
            ecgVal = data16 - baseline;//去除基准值后的AD值
            baselineSum += data16; //累加总和
            baselineCount += 1; //采样点数+1
            if (baselineCount == (sampleRate * 2)) {//两秒的采样点数
                // For example, an old baseline of 1000 and a new two-second mean of 1010 give 707
                // + 300 = 1007.
                baseline = (baselineSum * 1.0 / (sampleRate*2) * 0.7) + (baseline * 0.3);  //新均值与旧基准值加权
                baselineCount = 0; //计数清零
                baselineSum = 0; //总和清零
            }

            if (primed)//检测到首个峰值后开始计数
                samplesSinceBeat += 1;

            if (currentState == stateInit) { //初始状态，填满5个采样点
                windowBuffer.add(ecgVal);
                if (windowBuffer.size()==warmSamples) {//预热采样点数为5个
                    currentState = stateWarm;
                    mwi=waveFeature(windowBuffer,warmSamples);
                    if(mwi>windowPeak)//更新最大值
                        windowPeak=mwi;
                    windowSamples++;//采样点数+1
                }
            } else if (currentState == stateWarm) {//预热阶段
                windowBuffer.remove(0);//移除第一个点
                windowBuffer.add(ecgVal);
                mwi = waveFeature(windowBuffer,warmSamples);//计算当前的特征值：2*s(n)+s(n-1)-s(n-3)-2*s(n-4)
                if(mwi>windowPeak)//更新最大值
                    windowPeak=mwi;
                windowSamples++;
                // Warm-up ends after 200 feature values, two seconds at 100 Hz.
                if (windowSamples == (windowSeconds*sampleRate)) {//预热满两秒
                    windowSamples=0;
                    peakHistory.add(windowPeak);
                    if(peakHistory.size()==minHistoryCount) {//峰值历史达到所需个数
                        currentState = stateRun;
                        peakLevel = windowPeak;
                        //初始化阈值
                        lowThreshold = peakLevel * lowFactor;//低阈值
                        highThreshold = peakLevel * highFactor + 2;//高阈值
                        negThreshold = peakLevel * negFactor;//负阈值

                        lowOffset=peakLevel * 0.1f;//低阈值偏差
                        highOffset=2+lowOffset;//高阈值偏差
                        negOffset=lowOffset;//负阈值偏差
                        // The analysis window starts with the five warm-up points, so 56 more
                        // samples are needed before the first evaluateWindow call.
                        analysisBuffer.addAll(windowBuffer);//以预热窗口的数据作为分析窗口起点
                    } else{//未达到峰值历史的个数，重新开始
                        currentState = stateInit;
                        windowPeak=-1000000;
                        windowBuffer.clear();
                    }
                }
            } else if (currentState == stateRun) {//正式稳定运行
                if (!analysisFilled){//未填满，则将数据放入分析窗口中直至填满
                    analysisBuffer.add(ecgVal);
                    if (analysisBuffer.size()==windowSize) {
                        st = evaluateWindow(analysisBuffer);
                        analysisFilled = true;
                    }
                } else {
                    // Dropping the oldest point keeps the window at 61, so the feature centre
                    // always trails the newest sample by 30 samples.
                    analysisBuffer.remove(0);//移除最旧点并加入新点，保持窗长
                    analysisBuffer.add(ecgVal);
                    st=evaluateWindow(analysisBuffer);//得到相关的峰值定位与进行相关心率的测试
                }
            }
        }
        return st;
    }

    /**
     * Returns the detector to its pre-baseline state. Thresholds and offsets are not cleared here,
     * but warm-up reassigns them before the run state uses them.
     */
    public void clearParameter() {
        baselineReady = false;
        baselineSum = 0;
        baselineCount = 0;
        baseline = 0;

        currentState = stateInit;

        windowSamples = 0;
        windowPeak=-100000000;
        peakHistory.clear();
        windowBuffer.clear();
        analysisBuffer.clear();
        analysisFilled = false;
        candidateScore = 0;

        primed = false;
        samplesSinceBeat =0;
        rrIntervals.clear();//存放有效的RR间期
        peakAmps.clear();//存放有效的R波幅度
        peakIndices.clear();//存放相邻峰值之间的间期
        windowCounter=0;
        maxPeakSeen=-100000000;
        thresholdUpdates=1;
    }
    public int getAverageHR() {
        // Uses every stored valid interval, not just the last six used for the real-time rate.
        int avgHR=heartRate(rrIntervals);
        LogUtils.i("RTHR","AverageHR="+avgHR+",recRR.size="+rrIntervals.size()+",recRR.toString="+rrIntervals.toString());
        return avgHR;
    }
    public int getHRV() {
        // The result is RMSSD in milliseconds over all stored valid intervals, and it is 0 until
        // two intervals exist.
        int hrv=rrVariability(rrIntervals);
        LogUtils.i("RTHR","HRV="+hrv+",recRR.size="+rrIntervals.size());
        return hrv;
    }
}
