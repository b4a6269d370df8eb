/*
 * Shows today's health readings for the connected watch as a grid of tiles, and uploads stored day
 * records that are not yet marked as posted. initViewModel gets the activity-scoped state and
 * request models and the application-scoped global request. onViewCreated then posts phone
 * details, asks for data newer than the stored fetch times, and observes the connection and
 * device-info streams. While connected, refreshTodayData subscribes to each of today's database
 * sources, and every value passes through updateDataItemValue into the shared dataItems list and
 * the adapter. Each device report that is not busy starts the uploads and checks whether the day
 * has changed, which re-subscribes the tiles.
 */
package com.evnenex.iot.fit.ui.fragments

import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import api.repository.AccountApi
import com.evnenex.datastore.data.AppConfigs
import com.evnenex.datastore.data.DeviceConfig
import com.evnenex.datastore.data.bean.BaseBean
import com.evnenex.datastore.data.enums.DeviceConfigType
import com.evnenex.datastore.data.enums.DeviceDataType
import com.evnenex.datastore.data.enums.UserDataType
import com.kunminx.architecture.BR
import com.evnenex.iot.fit.R
import com.evnenex.iot.fit.request.DataPageRequest
import com.evnenex.iot.fit.request.GlobalRequest
import com.evnenex.iot.fit.ui.adapter.DeviceDataAdapter
import com.evnenex.iot.fit.ui.sport.GridSpaceItemDecoration
import com.evnenex.iot.fit.ui.third.SyncThirdDataUtil
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.SizeUtils
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.kunminx.architecture.ui.state.State
import com.mvvm.architecture.data.response.DataResult
import com.mvvm.architecture.ui.page.BaseFragment
import com.mvvm.architecture.ui.page.StateHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.request.handler.LocationCallback
import app.request.handler.PhoneInfoCallback
import app.request.handler.WatchSportResultConsumer
import app.watch.settings.DataItem
import app.watch.settings.HomeDataItems
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField
import storage.DatabaseHolder
import app.util.DateFormatUtils
import app.util.KeyUtils
import app.util.LocaleUtils
import app.util.LocationHelper
import app.util.RequestSigner
import io.reactivex.Observable
import androidx.lifecycle.LiveData

/**
 * getDataBindingConfig reads the lateinit state, so initViewModel must have run before it;
 * otherwise the property access throws.
 */
class DataPageFragment: BaseFragment() {

    companion object {

        @JvmField
        val DEFAULT_VALUE = 0

        @JvmStatic
        fun refreshTodayData(fragment: DataPageFragment) {

            // Resets the column list to a fresh HomeDataItems before the observers fill in values.
            fragment.request.updateColumnList(HomeDataItems())
            // Removes the observers that a previous call attached, then forgets those sources.
            // Without this, each connection or day change would add another observer to the old
            // sources and update the same tile twice.
            fragment.todayLiveData.forEach { it.removeObservers(fragment.viewLifecycleOwner) }
            fragment.todayLiveData.clear()
            // Each DAO query is scoped to the current user, the current device and the range
            // todayStart to todayEnd. The LiveData is stored in todayLiveData before observing so
            // that the next refresh can detach it.
            fragment.request.sportRepository.database.heartDayDao.getTodayEntity(fragment.request.sportRepository.userId, DatabaseHolder.currentDevice(), DatabaseHolder.todayStart(), DatabaseHolder.todayEnd()).also { fragment.todayLiveData.add(it) }.observe(fragment.viewLifecycleOwner) { res ->
                if (res != null){
                    // The heart tile treats a recentHeart of 0 as a real value and shows it. Only
                    // a missing row shows "--".
                    fragment.updateDataItemValue(DeviceDataType.HeartRate, fragment.state.dataItems, "${res.recentHeart}")
                }else{
                    fragment.updateDataItemValue(DeviceDataType.HeartRate, fragment.state.dataItems, "--")
                }
            }

            fragment.request.sportRepository.database.sleepDayDao.getTodayEntity(fragment.request.sportRepository.userId, DatabaseHolder.currentDevice(), DatabaseHolder.todayStart(), DatabaseHolder.todayEnd()).also { fragment.todayLiveData.add(it) }.observe(fragment.viewLifecycleOwner) { res ->
                if (res != null && res.total_minutes!= 0){
                    val min = res.total_minutes
                    // Converts minutes to hours with one decimal, for example 450 minutes becomes
                    // 7.5.
                    val duration = min / 60.0F
                    fragment.updateDataItemValue(DeviceDataType.Sleep, fragment.state.dataItems, NumberUtils.format(duration, 1))
                }else{
                    fragment.updateDataItemValue(DeviceDataType.Sleep, fragment.state.dataItems, "--")
                }
            }

            fragment.request.sportRepository.database.temperatureDayDao.getTodayEntity(fragment.request.sportRepository.userId, DatabaseHolder.currentDevice(), DatabaseHolder.todayStart(), DatabaseHolder.todayEnd()).also { fragment.todayLiveData.add(it) }.observe(fragment.viewLifecycleOwner) { res ->
                if (res != null && res.recentTemperature!= 0F){
                    fragment.updateDataItemValue(DeviceDataType.Temperature, fragment.state.dataItems, "${res.recentTemperature}")
                }else{
                    fragment.updateDataItemValue(DeviceDataType.Temperature, fragment.state.dataItems, "--")
                }
            }

            fragment.request.sportRepository.database.stepDayDao.getTodayEntity(fragment.request.sportRepository.userId, DatabaseHolder.currentDevice(), DatabaseHolder.todayStart(), DatabaseHolder.todayEnd()).also { fragment.todayLiveData.add(it) }.observe(fragment.viewLifecycleOwner) { res ->
                if (res != null){
                    // Calories are shown with no decimals, and the step count goes to its own
                    // header field. When there is no row, the step count keeps its current value
                    // and only the calorie tile shows "--".
                    fragment.updateDataItemValue(DeviceDataType.Calories, fragment.state.dataItems, NumberUtils.format(res.calories, 0))
                    fragment.state.stepCount.set(res.step.toString())
                }else{
                    fragment.updateDataItemValue(DeviceDataType.Calories, fragment.state.dataItems, "--")
                }
            }

            fragment.request.sportRepository.database.oxygenDayDao.getTodayEntity(fragment.request.sportRepository.userId, DatabaseHolder.currentDevice(), DatabaseHolder.todayStart(), DatabaseHolder.todayEnd()).also { fragment.todayLiveData.add(it) }.observe(fragment.viewLifecycleOwner) { res ->
                if (res != null && res.recentOxygen != 0){
                    fragment.updateDataItemValue(DeviceDataType.Oxygen, fragment.state.dataItems, "${res.recentOxygen}")
                }else{
                    fragment.updateDataItemValue(DeviceDataType.Oxygen, fragment.state.dataItems, "--")
                }
            }

            // Sums the calories of all of today's sport items. If the sum is 0, including for an
            // empty list, the sport tile is left unchanged; only a null list writes "--".
            fragment.request.loadTodaySport().also { fragment.todayLiveData.add(it) }.observe(fragment.viewLifecycleOwner) { items ->
                if (items != null) {
                    var calories = 0f
                    items.forEach { item ->
                        calories += item.calories
                    }
                    if (calories != 0f)
                        fragment.updateDataItemValue(DeviceDataType.Sport, fragment.state.dataItems, NumberUtils.format(calories, 0))
                }else{
                    fragment.updateDataItemValue(DeviceDataType.Sport, fragment.state.dataItems, "--")
                }
            }

            fragment.request.sportRepository.database.stressDayDao.getTodayEntity(fragment.request.sportRepository.userId, DatabaseHolder.currentDevice(), DatabaseHolder.todayStart(), DatabaseHolder.todayEnd()).also { fragment.todayLiveData.add(it) }.observe(fragment.viewLifecycleOwner) { res ->
                if (res != null && res.recentStress != 0){
                    fragment.updateDataItemValue(DeviceDataType.Stress, fragment.state.dataItems, "${res.recentStress}")
                }else{
                    fragment.updateDataItemValue(DeviceDataType.Stress, fragment.state.dataItems, "--")
                }
            }
        }
    }

    /**
     * Activity-scoped view state, shared with any other fragment of the same activity that asks
     * for DataPageSate.
     */
    lateinit var state: DataPageSate
    /**
     * Activity-scoped request model; it owns the repository, the device and app configs, and the
     * disposables for the uploads below.
     */
    lateinit var request: DataPageRequest
    /**
     * Application-scoped; it supplies the connection result and the device-info streams observed
     * in onViewCreated.
     */
    lateinit var globalRequest: GlobalRequest
    lateinit var syncThirdDataUtil: SyncThirdDataUtil
    lateinit var adapter: DeviceDataAdapter
    /**
     * Sources subscribed by the last refreshTodayData call, kept so that the next call can remove
     * their observers.
     */
    private val todayLiveData = ArrayList<LiveData<*>>()
    @JvmField
    val appConfig = AppConfigs.getInstance()

    /**
     * Creates a new adapter on every call. updateDataItemValue notifies whichever adapter this
     * field holds, so it must be the same one passed to the binding.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        adapter = DeviceDataAdapter(context)
        return DataBindingConfig(R.layout.fragment_data_page, BR.vm, state)
            .addBindingParam(BR.adapter, adapter)
            .addBindingParam(BR.click, ClickProxy())

    }

    override fun initViewModel() {
        // State and request are fetched at activity scope, so their values outlive this fragment's
        // view and are shared with the activity.
        state = getActivityScopeViewModel(DataPageSate::class.java)
        request = getActivityScopeViewModel(DataPageRequest::class.java)
        globalRequest = getApplicationScopeViewModel(GlobalRequest::class.java)
        // Gives the global request the same DeviceConfig singleton that this screen reads.
        globalRequest.deviceConfig = DeviceConfig.getInstance()
        syncThirdDataUtil = SyncThirdDataUtil(Utils.getApp())

        // Seeds mPendingMac with today's formatted date. The device-info observer compares against
        // it to detect that the day has changed.
        request.mPendingMac = DateFormatUtils.formatYearMonthDay(System.currentTimeMillis())
    }

    /**
     * Passed to the binding as the click parameter; it has no members.
     */
    inner class ClickProxy{

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 上传手机信息
        val userBean = request.appConfigs.userBean
        // The phone-info upload is built once per view creation. Several fields are fixed
        // constants rather than measured values.
        val deviceName = request.deviceConfig.deviceName
        // A TreeMap, so the parameters iterate in sorted key order when they are handed to
        // signParams.
        val phoneInfo = TreeMap<String, Any>()
        phoneInfo["appVersion"] = request.deviceConfig.deviceAddress
        phoneInfo["deviceSN"] = request.deviceConfig.deviceAddress
        phoneInfo["deviceModel"] = deviceName
        phoneInfo["deviceType"] = request.deviceConfig.deviceModel
        phoneInfo["deviceFirmwareId"] = request.deviceConfig.deviceId
        phoneInfo["deviceFirmwareVersion"] = request.deviceConfig.deviceVersion
        phoneInfo["phoneLanguage"] = LocaleUtils.getLanguageCode()
        phoneInfo["phoneModel"] = Build.MODEL
        phoneInfo["phoneType"] = Build.BRAND
        phoneInfo["phoneVersion"] = Build.VERSION.RELEASE
        phoneInfo["phoneOS"] = 1
        phoneInfo["userId"] = userBean.userId
        phoneInfo["userTime"] = 1
        // loginTime and timestamp are Unix seconds, the current milliseconds divided by 1000.
        phoneInfo["loginTime"] = System.currentTimeMillis() / 1000
        phoneInfo["logCount"] = 1
        phoneInfo["startUpNum"] = 1
        phoneInfo["channelVersion"] = "Google play"
        phoneInfo["userType"] = 0
        phoneInfo["latitude"] = "0"
        phoneInfo["longitude"] = "0"
        phoneInfo["timestamp"] = System.currentTimeMillis() / 1000
        // A fresh random salt on each request, followed by the signature computed over every field
        // added so far. sign is added last, so it is not part of its own input.
        phoneInfo["salt"] = KeyUtils.generateRandomString()
        phoneInfo["sign"] = RequestSigner.signParams(phoneInfo, KeyUtils.readKeyFromAssets())
        // Runs the network call on the io scheduler and delivers the result on the main thread.
        // The same callback type handles success and error, told apart by the second argument of 0
        // or 1.
        request.addDisposable(
            AccountApi.instance.retrofitApi.postDevice(phoneInfo)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(PhoneInfoCallback(request, 0), PhoneInfoCallback(request, 1))
        )

        // 获取用户最近的数据
        val lastStepTime = request.deviceConfig.getDeviceConfigInt(DeviceConfigType.LastGetStepDataTime, 0)
        // Each last-fetch time defaults to 0 when the device config has no stored value, and is
        // passed to the matching request method.
        val lastSleepTime = request.deviceConfig.getDeviceConfigInt(DeviceConfigType.LastGetSleepDataTime, 0)
        val lastHeartTime = request.deviceConfig.getDeviceConfigInt(DeviceConfigType.LastGetHeartDataTime, 0)
        val lastOxygenTime = request.deviceConfig.getDeviceConfigInt(DeviceConfigType.LastGetOxygenDataTime, 0)
        val lastTemperatureTime = request.deviceConfig.getDeviceConfigInt(DeviceConfigType.LastGetTemperatureDataTime, 0)
        val lastWatchSportTime = request.deviceConfig.getDeviceConfigInt(DeviceConfigType.LastGetWatchSportDataTime, 0)
        request.requestStepData(lastStepTime)
        request.requestSleepData(lastSleepTime)
        request.requestHeartData(lastHeartTime)
        request.requestHeartData(lastHeartTime)
        request.requestOxygenData(lastOxygenTime)
        request.requestTemperatureData(lastTemperatureTime)
        request.requestWatchSportData(lastWatchSportTime)

        // findViewById returns null when the layout lacks the id, and the !! below would then
        // throw.
        val rv = view.findViewById<RecyclerView>(R.id.rv)
        val smartLayout = view.findViewById<SmartRefreshLayout>(R.id.sr_smart)

        // Pull-to-refresh re-checks the binding state. The indicator closes after 2,000 ms as a
        // success, whether or not the check has finished.
        smartLayout!!.setOnRefreshListener { refreshLayout ->
            globalRequest.checkBindState()
            refreshLayout.finishRefresh(2_000,true)
        }

        // 设置每列之间的间隔
        val spacing = SizeUtils.dp2px(12.0f)
        rv!!.addItemDecoration(GridSpaceItemDecoration(spacing, spacing))

        // Each column-list result replaces state.dataItems; this is the list that
        // updateDataItemValue searches by type.
        request.dataResult.observe(viewLifecycleOwner) {
            state.dataItems.set(it.data)
        }

        // Shows the default columns before any connection result arrives.
        request.updateColumnList(HomeDataItems())
        // When connected, subscribes to today's data. When disconnected, resets the columns and
        // header fields to zero-like values; the duration becomes "00:00" rather than the initial
        // "--:--".
        globalRequest.connectionResult.observe(viewLifecycleOwner){
            if (it.data){
                refreshTodayData(this)
            }else{
                request.updateColumnList(HomeDataItems())
                state.stepCount.set("0")
                state.durationText.set("00:00")
                state.hourProgress.set("0/12")
                state.activityCount.set("0")
            }
        }
        // Called after the connection observer is registered, so the result it produces reaches
        // that observer.
        globalRequest.checkBindState()

        globalRequest.deviceDelegate.deviceInfoLiveData.observe(viewLifecycleOwner){
            // Only the battery level comes from this first observer. The second observer on the
            // same LiveData below also runs for every emission.
            state.batteryLevel.set(it.battery)
        }

        globalRequest.deviceDelegate.deviceInfoLiveData.observe(viewLifecycleOwner) {
            // 更新显示
            if (globalRequest.connectionResult.value?.data == false) return@observe
            // Hour progress is shown out of 12, for example an hourCount of 7 gives "7/12".
            state.hourProgress.set("${it.hourCount}/12")
            state.durationText.set(DateFormatUtils.formatDuration(it.duration))
            state.activityCount.set("${it.activityCount}")
            // A negative step count is ignored and the previous count stays shown.
            if (it.steps >= 0){
                state.stepCount.set(it.steps.toString())
            }
            state.deviceStatus.set(it.status)

            // A report that is not busy starts the location request, the six upload loops, the
            // optional third-party sync and the day-change check. A busy report only shows the
            // hint.
            if (!it.busy) {
                // 开始同步数据
                LocationHelper.requestLocation(LocationCallback(globalRequest) as LocationHelper.ResultCallback<Location>)

                // Step upload: reads every step row for this user and device and sends each row
                // with post other than 1 as its own request. The data field is a JSON array with
                // one object.
                run {
                    val steps =
                        request.sportRepository.database.stepDayDao.getAll(request.sportRepository.userId, DatabaseHolder.currentDevice())
                    for (i in steps.indices) {
                        val entity = steps[i]
                        val post = entity.post
                        if (post === 1) continue
                        val list: MutableList<HashMap<String, Any>> = java.util.ArrayList()
                        val params = HashMap<String, Any>()
                        params["sn"] = entity.sn
                        params["userId"] = entity.userId
                        params["time"] = entity.time
                        params["count"] = entity.step
                        params["detail"] = entity.data
                        params["calorie"] = entity.calories
                        params["distance"] = entity.distance
                        list.add(params)
                        val dataPostList: String = GsonUtils.toJson(list)
                        // The envelope has data, a timestamp in Unix seconds and a random salt.
                        // sign is computed over those three and added afterwards, as in the
                        // phone-info request.
                        val map = TreeMap<String, Any>()
                        map["data"] = dataPostList
                        map["timestamp"] = System.currentTimeMillis() / 1000
                        map["salt"] = KeyUtils.generateRandomString()
                        val sign: String = RequestSigner.signParams(
                            map,
                            KeyUtils.readKeyFromAssets()
                        )
                        map["sign"] = sign
                        // On success the row is marked post = 1 and saved, so later passes skip
                        // it. Errors are ignored and leave the row unposted, so it is sent again
                        // on a later report that is not busy.
                        request.addDisposable(
                            AccountApi.instance.retrofitApi.postStepDay(map)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .subscribe({ baseBeanBaseResponse: DataResult<BaseBean?>? ->
                                    entity.post = 1
                                    request.sportRepository.database.stepDayDao.update(entity)
                                },
                                    { throwable: Throwable? -> })
                        )
                    }
                }

                // Sleep upload follows the same pattern. sleepType is always "0", REMMinutes is
                // taken from rem_times, and the JSON is logged before sending.
                run {
                    val steps =
                        request.sportRepository.database.sleepDayDao.getAll(request.sportRepository.userId, DatabaseHolder.currentDevice())
                    for (i in steps.indices) {
                        val entity = steps[i]
                        val post = entity.post
                        if (post === 1) continue
                        val list: MutableList<HashMap<String, Any?>> = java.util.ArrayList()
                        val params = HashMap<String, Any?>()
                        params["sn"] = entity.sn
                        params["time"] = entity.time
                        params["totalMinutes"] = entity.total_minutes
                        params["deepMinutes"] = entity.deep_minutes
                        params["shallowMinutes"] = entity.shallow_minutes
                        params["awakeMinutes"] = entity.awake_minutes
                        params["sleepType"] = "0"
                        params["detail"] = entity.data
                        params["userId"] = entity.userId
                        params["beginTime"] = entity.begin_time
                        params["timeout"] = entity.time_out
                        params["awakeTimes"] = entity.awake_times
                        params["REMMinutes"] = entity.rem_times
                        list.add(params)
                        val dataPostList: String = GsonUtils.toJson(list)
                        Log.e("DataPageRequest", "sleep sleep data=$dataPostList")
                        val map = TreeMap<String, Any>()
                        map["data"] = dataPostList
                        map["timestamp"] = System.currentTimeMillis() / 1000
                        map["salt"] = KeyUtils.generateRandomString()
                        val sign: String = RequestSigner.signParams(
                            map,
                            KeyUtils.readKeyFromAssets()
                        )
                        map["sign"] = sign
                        request.addDisposable(
                            AccountApi.instance.retrofitApi.postSleepDay(map)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .subscribe({ baseBeanBaseResponse: DataResult<BaseBean?>? ->
                                    entity.post = 1
                                    request.sportRepository.database.sleepDayDao.update(entity)
                                },
                                    { throwable: Throwable? -> })
                        )
                    }
                }

                // Heart upload follows the same pattern. Unlike steps and sleep, its payload
                // carries no userId.
                run {
                    val steps =
                        request.sportRepository.database.heartDayDao.getAll(request.sportRepository.userId, DatabaseHolder.currentDevice())
                    for (i in steps.indices) {
                        val entity = steps[i]
                        val post = entity.post
                        if (post === 1) continue
                        val list: MutableList<HashMap<String, Any?>> = java.util.ArrayList()
                        val params = HashMap<String, Any?>()
                        params["sn"] = entity.sn
                        params["time"] = entity.time
                        params["heartSleepMax"] = entity.heartSleepMax
                        params["heartSleepMin"] = entity.heartSleepMin
                        params["heartSleepAvg"] = entity.heartSleepAvg
                        params["heartDayMax"] = entity.heartDayMax
                        params["heartDayMin"] = entity.heartDayMin
                        params["heartDayAvg"] = entity.heartDayAvg
                        params["recentHeart"] = entity.recentHeart
                        params["data"] = entity.data
                        list.add(params)
                        val dataPostList: String = GsonUtils.toJson(list)
                        Log.e("DataPageRequest", "heart day data=$dataPostList")
                        val map = TreeMap<String, Any>()
                        map["data"] = dataPostList
                        map["timestamp"] = System.currentTimeMillis() / 1000
                        map["salt"] = KeyUtils.generateRandomString()
                        val sign: String = RequestSigner.signParams(
                            map,
                            KeyUtils.readKeyFromAssets()
                        )
                        map["sign"] = sign
                        request.addDisposable(
                            AccountApi.instance.retrofitApi.postHeartDay(map)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .subscribe({ baseBeanBaseResponse: DataResult<BaseBean?>? ->
                                    entity.post = 1
                                    request.sportRepository.database.heartDayDao.update(entity)
                                },
                                    { throwable: Throwable? -> })
                        )
                    }
                }

                // Oxygen upload follows the same pattern, with the day maximum, minimum, average
                // and latest oxygen values.
                run {
                    val steps =
                        request.sportRepository.database.oxygenDayDao.getAll(request.sportRepository.userId, DatabaseHolder.currentDevice())
                    for (i in steps.indices) {
                        val entity = steps[i]
                        val post = entity.post
                        if (post === 1) continue
                        val list: MutableList<HashMap<String, Any?>> = java.util.ArrayList()
                        val params = HashMap<String, Any?>()
                        params["sn"] = entity.sn
                        params["time"] = entity.time
                        params["oxygenDayMax"] = entity.oxygenDayMax
                        params["oxygenDayMin"] = entity.oxygenDayMin
                        params["oxygenDayAvg"] = entity.oxygenDayAvg
                        params["recentOxygen"] = entity.recentOxygen
                        params["data"] = entity.data
                        list.add(params)
                        val dataPostList: String = GsonUtils.toJson(list)
                        val map = TreeMap<String, Any>()
                        map["data"] = dataPostList
                        map["timestamp"] = System.currentTimeMillis() / 1000
                        map["salt"] = KeyUtils.generateRandomString()
                        val sign: String = RequestSigner.signParams(
                            map,
                            KeyUtils.readKeyFromAssets()
                        )
                        map["sign"] = sign
                        request.addDisposable(
                            AccountApi.instance.retrofitApi.postOxygenDay(map)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .subscribe({ baseBeanBaseResponse: DataResult<BaseBean?>? ->
                                    entity.post = 1
                                    request.sportRepository.database.oxygenDayDao.update(entity)
                                },
                                    { throwable: Throwable? -> })
                        )
                    }
                }

                // Temperature upload sends the temperature fields under heat-prefixed keys, for
                // example temperatureDayMax as heatDayMax.
                run {
                    val steps =
                        request.sportRepository.database.temperatureDayDao.getAll(request.sportRepository.userId, DatabaseHolder.currentDevice())
                    for (i in steps.indices) {
                        val entity = steps[i]
                        val post = entity.post
                        if (post === 1) continue
                        val list: MutableList<HashMap<String, Any?>> = java.util.ArrayList()
                        val params = HashMap<String, Any?>()
                        params["sn"] = entity.sn
                        params["time"] = entity.time
                        params["heatDayMax"] = entity.temperatureDayMax
                        params["heatDayMin"] = entity.temperatureDayMin
                        params["heatDayAvg"] = entity.temperatureDayAvg
                        params["recentHeat"] = entity.recentTemperature
                        params["data"] = entity.data
                        list.add(params)
                        val dataPostList: String = GsonUtils.toJson(list)
                        val map = TreeMap<String, Any>()
                        map["data"] = dataPostList
                        map["timestamp"] = System.currentTimeMillis() / 1000
                        map["salt"] = KeyUtils.generateRandomString()
                        val sign: String = RequestSigner.signParams(
                            map,
                            KeyUtils.readKeyFromAssets()
                        )
                        map["sign"] = sign
                        request.addDisposable(
                            AccountApi.instance.retrofitApi.postTemperatureDay(map)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .subscribe({ baseBeanBaseResponse: DataResult<BaseBean?>? ->
                                    entity.post = 1
                                    request.sportRepository.database.temperatureDayDao.update(entity)
                                },
                                    { throwable: Throwable? -> })
                        )
                    }
                }

                // Watch-sport upload follows the same pattern, one request per unposted sport
                // record with its heart, distance, step and calorie fields.
                run {
                    val steps =
                        request.sportRepository.database.watchSportDao.getAll(request.sportRepository.userId, DatabaseHolder.currentDevice())
                    for (i in steps.indices) {
                        val entity = steps[i]
                        val post = entity.post
                        if (post === 1) continue
                        val list: MutableList<HashMap<String, Any>> = java.util.ArrayList()
                        val params = HashMap<String, Any>()
                        params["heartOrigin"] = entity.heartOrigin
                        params["sportType"] = entity.sportType
                        params["maxHeart"] = entity.maxHeart
                        params["minHeart"] = entity.minHeart
                        params["sportUIType"] = entity.sportUIType
                        params["sn"] = entity.sn
                        params["duration"] = entity.duration
                        params["step"] = entity.step
                        params["startTime"] = entity.startTime
                        params["sportHR"] = entity.sportHR
                        params["sportDistance"] = entity.sportDistance
                        params["skippingCount"] = entity.skippingCount
                        params["calories"] = entity.calories
                        list.add(params)
                        val dataPostList: String = GsonUtils.toJson(list)
                        val map = TreeMap<String, Any>()
                        map["data"] = dataPostList
                        map["timestamp"] = System.currentTimeMillis() / 1000
                        map["salt"] = KeyUtils.generateRandomString()
                        val sign: String = RequestSigner.signParams(
                            map,
                            KeyUtils.readKeyFromAssets()
                        )
                        map["sign"] = sign
                        request.addDisposable(
                            AccountApi.instance.retrofitApi.postWatchSport(map)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .subscribe({ baseBeanBaseResponse: DataResult<BaseBean?>? ->
                                    entity.post = 1
                                    request.sportRepository.database.watchSportDao.update(entity)
                                },
                                    { throwable: Throwable? -> })
                        )
                    }
                }

                // check the health connect switch
                val hcSwitch = appConfig.getUserConfigBoolean(UserDataType.HealConnectSwitch, false)
                if (hcSwitch) {
                    syncThirdDataUtil.syncDataToHealthConnect(this.viewLifecycleOwner)
                    syncThirdDataUtil.syncSleepDataToHealthConnect(this.viewLifecycleOwner)
                    syncThirdDataUtil.syncHeartRateData(this.viewLifecycleOwner)
                }

                // Formats today's date the same way initViewModel does. If it differs from
                // mPendingMac because the day has changed, the value is updated and
                // refreshTodayData re-subscribes to sources with the new day's range.
                val currentTag =
                    DateFormatUtils.formatYearMonthDay(System.currentTimeMillis())
                if (!currentTag.equals(request.mPendingMac)) {
                    request.mPendingMac = currentTag
                    refreshTodayData(this)
                }
            } else {
                // 显示提示 10 秒后隐藏
                this.state.busyHint.set(true)
                val ob = Observable.timer(10, TimeUnit.SECONDS)
                ob.subscribe({ aLong: Long? ->
                    this.state.busyHint.set(false)
                }, { throwable: Throwable? -> })
            }
        }

        // Every real-time reading overwrites the heart-rate tile, whatever the connection result.
        globalRequest.deviceDelegate.deviceRealDataLiveData.observe(viewLifecycleOwner) {
            updateDataItemValue(DeviceDataType.HeartRate, state.dataItems, "${it.heartRate}")
        }
    }

    /**
     * Finds the first item in the list whose type matches, sets its placeholder in place, re-sets
     * the same list on the State and refreshes that one row in the adapter. For example, with
     * columns Calories, HeartRate and Sleep, a HeartRate update changes index 1 and notifies row
     * 1. If the list is null or no item matches, nothing happens.
     */
    fun updateDataItemValue(dataType: DeviceDataType, stateData: State<List<DataItem>>, value: String?) {
        val listData = stateData.get()
        var foundIndex = -1

        if (listData != null) {
            for (index in listData.indices) {
                val item = listData[index]
                if (item.type == dataType) {
                    item.placeholder = value
                    foundIndex = index
                    break
                }
            }
        }

        if (foundIndex >= 0) {
            listData?.let {
                stateData.set(it)  // 重新设置以触发监听器
            }
            // Rebinds only the changed row; this relies on the adapter showing the same list order
            // as dataItems.
            adapter.notifyItemChanged(foundIndex)
        }
    }

    /**
     * Observable fields bound by fragment_data_page. Their initial values are what the screen
     * shows before any device data arrives.
     */
    class DataPageSate: StateHolder(){
        @JvmField
        val dataItems = State<List<DataItem>>(ArrayList())
        @JvmField
        val batteryLevel = State(100)
        @JvmField
        val stepCount = State("0")
        @JvmField
        val hourProgress = State("0/12")
        @JvmField
        val durationText = State("--:--")
        @JvmField
        val activityCount = State("0")
        /**
         * Set from the device-info status on every report while the connection result is not
         * false.
         */
        @JvmField
        val deviceStatus = State(0)
        /**
         * Set to true on a busy report and back to false by the 10-second timer.
         */
        @JvmField
        val busyHint = State(false)
    }

}
