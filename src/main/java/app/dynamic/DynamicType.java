/*
 * Dynamic categories with their numeric codes: Team is 3 and YdMoment is 2.
 */
package app.dynamic;

public enum DynamicType{


    Team(3),
    YdMoment(2);

    public int type;
    DynamicType(int t){
        this.type = t;
    }

    public int getType(){
        return type;
    }


    public static void createByType(int t){

    }
}
