/*
 * Values shared by Comobj's name and associated-command attributes, so a single enum covers every
 * communication object: switching, dimming, colour, shutters and louvres, HVAC modes and
 * setpoints, energy, water and gas counters, alarms and sensors, time and date, intercom, scenes
 * and valve states. A constant added or renamed here therefore changes the names that both
 * attributes can hold.
 */
package com.welvimex.schemas.knxapp_v10;

public enum ComobjType {
    OnOff,
    PriorityOnOff,
    Lock,
    DimIncDec,
    DimValue,
    StartStop,
    RGBValue,
    UpDown,
    StopMove,
    LouvresStep,
    RollingShutterPosition,
    PriorityUpDown,
    Moving,
    HVACMode,
    HVACPreset,
    SetPointIncDec,
    SetPoint,
    Temperature,
    ConsumedEnergy,
    ProducedEnergy,
    ConsumedPower,
    ProducedPower,
    AlgebricPower,
    AbsolutePower,
    SignumPower,
    ConsumedWater,
    ConsumedGas,
    CanEnableAlarm,
    EnableAlarm,
    Alarm,
    AlarmSensor,
    WindowContact,
    Occupied,
    Closed,
    GenericValue,
    GenericPercent,
    Aperture,
    Humidity,
    HumidityThreshold,
    TimeOfDay,
    Date,
    SendAsDst,
    InterComDoor,
    InterComAux1,
    InterComAux2,
    InterComCallLanding,
    InterComAnswering,
    InterComPrivacy,
    InterComOffice,
    Scene,
    HVACHeatCoolValveState,
    HVACHeatValveState,
    HVACCoolValveState
}
